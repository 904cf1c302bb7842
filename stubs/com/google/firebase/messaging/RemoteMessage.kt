// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not served
// here): a push message's data payload, the only part the app reads.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
