package com.zalnelor.fireflybookdiary.data;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.text.o_2;
import kotlin.text.v_2;

import java.util.Locale;
import java.util.UUID;

@qg.s_2(
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u000e\u0010\u0007\u001a\u00020\u00052\u0006\u0010\b\u001a\u00020\tR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
   d2 = {"Lcom/zalnelor/fireflybookdiary/data/FireflyIdentityProvider;", "", "<init>", "()V", "PREFERENCES_NAME", "", "INSTALLATION_ID_KEY", "installationId", "context", "Landroid/content/Context;", "app"},
   k = 1,
   mv = {2, 2, 0},
   xi = 48
)
@w2.q_2
public final class FireflyIdentityProvider {
   public static final int $stable = 0;
   @fk.r_2
   public static final FireflyIdentityProvider INSTANCE = new FireflyIdentityProvider();
   @fk.r_2
   private static final String PREFERENCES_NAME = "firefly_device";
   @fk.r_2
   private static final String INSTALLATION_ID_KEY = "device_id";

   private FireflyIdentityProvider() {
   }

   // Returns the stored id, or creates, stores and returns a new one.
   @fk.r_2
   public final String installationId(@fk.r_2 Context context) {
      Context appContext = context.getApplicationContext();
      SharedPreferences preferences = appContext.getSharedPreferences("firefly_device", 0);
      String stored = preferences.getString("device_id", null);
      String id;
      if (stored != null && !o_2.h0(stored)) {
         id = stored;
      } else {
         String uuid = UUID.randomUUID().toString();
         uuid = v_2.Q(false, uuid, "-", "");
         Locale locale = Locale.ROOT;
         id = uuid.toUpperCase(locale);
         SharedPreferences.Editor editor = preferences.edit();
         String key = "device_id";
         editor.putString(key, id).apply();
      }

      return id;
   }
}
