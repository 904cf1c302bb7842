/*
 * Binder interface for posting a notification by package name and id. Its descriptor is built at
 * runtime by turning dollar signs into dots.
 */
package app.notify;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

import meta.VisibilityAnnotation;

@VisibilityAnnotation
public interface NotificationSideChannel extends IInterface {
	static String descriptor = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
	void postNotification(String packageName, int id, Notification notification) throws RemoteException;
}
