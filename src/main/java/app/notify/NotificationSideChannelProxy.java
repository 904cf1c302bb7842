/*
 * Client side of the side channel: it packs each call into a parcel and sends it through the held
 * binder.
 */
package app.notify;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationSideChannelProxy implements NotificationSideChannel {
	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void postNotification(String packageName, int id, Notification notification) throws RemoteException {
		Parcel event = Parcel.obtain();
		try {
			// The receiving side reads fields in this order: token, package, id, a null string,
			// then a presence flag and the notification.
			event.writeInterfaceToken(NotificationSideChannel.descriptor);
			event.writeString(packageName);
			event.writeInt(id);
			event.writeString(null);
			if (notification != null) {
				// A 1 means a notification follows and a 0 means none, so the receiver can tell a
				// null notification apart.
				event.writeInt(1);
				notification.writeToParcel(event, 0);
			} else {
				event.writeInt(0);
			}
			// one-way transaction, no reply parcel
			remote.transact(1, event, null, 1);
		} finally {
			// Recycling in finally returns the parcel even when transact throws.
			event.recycle();
		}
	}
}
