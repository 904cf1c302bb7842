/*
 * Groups small static helpers shared across the data layer. They cover composer calls around
 * layout and resource lookups, StringBuilder appends that mutate the caller's builder, null
 * checks, and mapping small int codes to fixed names. closeResource picks a release path by the
 * runtime type of the resource.
 */
package com.zalnelor.fireflybookdiary.data;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.layout.s2_2;

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;

import h0.x0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import k.a1_2;

import kotlin.text.o_2;

import app.ui.premium.q0_2;

import app.compose.g2_2;
import app.compose.v3_2;
import app.compose.v_2;

import wg.h_2;

public abstract class CommonHelpers {
   public static final ig.m_2 lookupByCode(int code) {
      // The code is first converted by a1_2.b and then used as the key into the static table
      // ig.m_2.b. The result is cast without a type check.
      return (ig.m_2)ig.m_2.b.get(a1_2.b(code));
   }

   /**
    * Emits the first size through k_2.e on the composer, then builds and returns a separate value
    * from the second base and size.
    */
   public static b3.s_2 combinePaddings(b3.r_2 base, float size, v_2 composer, b3.r_2 otherBase, float otherSize) {
      androidx.compose.foundation.layout.k_2.e(s2_2.g(base, size), composer);
      return s2_2.e(otherBase, otherSize);
   }

   public static int combineHash(int seed, List list, int multiplier) {
      // The list hash plus the seed, times the multiplier, with int overflow wrapping: a hash of
      // 5, a seed of 3 and a multiplier of 31 give 248.
      return (list.hashCode() + seed) * multiplier;
   }

   public static x0_2 createPair(zg.b_2 first, zg.b_2 second) {
      // The first argument is only checked for null. The result is built from the second one and
      // the constant 1.
      Objects.requireNonNull(first);
      return new x0_2(second, 1);
   }

   public static Object readPaddedState(b3.r_2 base, float size, v_2 composer, g2_2 state) {
      androidx.compose.foundation.layout.k_2.e(s2_2.g(base, size), composer);
      return state.getValue();
   }

   /**
    * Uses s2_2.s, not the s2_2.g of its sibling helpers, before reading the string resource
    * through the second composer.
    */
   public static String paddedString(b3.r_2 base, float size, v_2 composer, int resId, v_2 resourceComposer) {
      androidx.compose.foundation.layout.k_2.e(s2_2.s(base, size), composer);
      return a.a_2.A(resId, resourceComposer);
   }

   public static String concat3(String first, String second, String third) {
      StringBuilder builder = new StringBuilder(first);
      // StringBuilder.append returns the same builder, so appended and builder are one object.
      StringBuilder appended = builder.append(second);
      appended.append(third);
      return builder.toString();
   }

   /**
    * Appends to the caller's builder and returns its whole content, not just the new part: "w="
    * with 1.5 and 'x' gives "w=1.5x".
    */
   public static String appendFloat(StringBuilder builder, float value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendInt(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * The first locale is only null-checked. The lowercasing uses targetLocale.
    */
   public static String toLowerCaseIn(Locale locale, String text, Locale targetLocale) {
      Objects.requireNonNull(locale);
      String lower = text.toLowerCase(targetLocale);
      return lower;
   }

   public static String labelWithGroup(n2.a0_2 composer, int groupKey, int resId, n2.a0_2 resourceComposer) {
      // Calls N with the key before the lookup and U(false) after it, so the lookup runs between
      // that pair of composer calls.
      composer.N(groupKey);
      String label = a.a_2.A(resId, resourceComposer);
      composer.U(false);
      return label;
   }

   public static StringBuilder concatStrings(String first, String second) {
      StringBuilder builder = new StringBuilder();
      StringBuilder appended = builder.append(first);
      appended.append(second);
      return builder;
   }

   public static Iterator iteratorInLayout(v_2 composer, b3.s_2 modifier, b4.j_2 setter, int groupKey, List list) {
      n2.b_2.q(modifier, setter, composer);
      composer.N(groupKey);
      return list.iterator();
   }

   /**
    * Returns the same holder it passed to composer.G, so the caller holds what was handed to the
    * composer.
    */
   public static v3_2 createInterceptor(h_2 context, n2.a0_2 composer) {
      v3_2 holder = new v3_2(context);
      composer.G(holder);
      return holder;
   }

   public static void notifyValue(int value, l6.b_2 editor, l6.d_2 key) {
      editor.e(key, Integer.valueOf(value));
   }

   /**
    * The content runs with the changed flags before composer.L(), so anything it emits comes
    * first.
    */
   public static void invokeAndEnd(int changed, v_2 composer, w2.c_2 content) {
      content.invoke(composer, changed);
      composer.L();
   }

   public static void setupGroup(int key, n2.a0_2 composer, int slot, b4.j_2 setter) {
      composer.G(key);
      composer.b(slot, setter);
   }

   public static void appendThree(StringBuilder builder, String first, String second, String third) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
   }

   /**
    * The lists go through StringBuilder.append(Object), which writes their toString form, such as
    * "[a, b]".
    */
   public static void appendLists(StringBuilder builder, List first, String separator, List second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }

   /**
    * Booleans are appended as "true" or "false".
    */
   public static void appendBooleans(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }

   public static boolean containsMessageId(FireflyMessageDto message, Set ids) {
      return ids.contains(message.getId());
   }

   public static void addTrimmed(String text, ArrayList list) {
      list.add(o_2.z0(text).toString());
   }

   /**
    * Checked in argument order, so the first null argument throws NullPointerException and the
    * rest go unchecked.
    */
   public static void requireAllNonNull(String first, String second, String third, String fourth, String fifth) {
      Objects.requireNonNull(first);
      Objects.requireNonNull(second);
      Objects.requireNonNull(third);
      Objects.requireNonNull(fourth);
      Objects.requireNonNull(fifth);
   }

   /**
    * Only 1 and 2 have names. Any other value gives the four-letter string "null", not a null
    * reference.
    */
   public static String directionName(int direction) {
      String name;
      if (direction != 1) {
         if (direction != 2) {
            name = "null";
         } else {
            name = "OUTBOUND";
         }
      } else {
         name = "INBOUND";
      }

      return name;
   }

   /**
    * Names are keyed from 1, so 1 gives "OK" and 6 gives "NOT_FOUND". Any value outside 1 to 17
    * reaches throw null, which throws NullPointerException.
    */
   public static String grpcStatusName(int status) {
      String name;
      switch (status) {
      case 1:
         name = "OK";
         break;
      case 2:
         name = "CANCELLED";
         break;
      case 3:
         name = "UNKNOWN";
         break;
      case 4:
         name = "INVALID_ARGUMENT";
         break;
      case 5:
         name = "DEADLINE_EXCEEDED";
         break;
      case 6:
         name = "NOT_FOUND";
         break;
      case 7:
         name = "ALREADY_EXISTS";
         break;
      case 8:
         name = "PERMISSION_DENIED";
         break;
      case 9:
         name = "RESOURCE_EXHAUSTED";
         break;
      case 10:
         name = "FAILED_PRECONDITION";
         break;
      case 11:
         name = "ABORTED";
         break;
      case 12:
         name = "OUT_OF_RANGE";
         break;
      case 13:
         name = "UNIMPLEMENTED";
         break;
      case 14:
         name = "INTERNAL";
         break;
      case 15:
         name = "UNAVAILABLE";
         break;
      case 16:
         name = "DATA_LOSS";
         break;
      case 17:
         name = "UNAUTHENTICATED";
         break;
      default:
         throw null;
      }

      return name;
   }

   /**
    * Like directionName, an unmatched value returns the text "null".
    */
   public static String connectionSecurityName(int security) {
      String name;
      if (security != 1) {
         if (security != 2) {
            name = "null";
         } else {
            name = "PLAINTEXT";
         }
      } else {
         name = "TLS";
      }

      return name;
   }

   /**
    * The type tests run in order, so an object that is both AutoCloseable and one of the later
    * types is released through close().
    */
   public static void closeResource(r7.d_2 resource) throws Exception {
      if (resource instanceof AutoCloseable) {
         resource.close();
      } else if (resource instanceof ExecutorService) {
         ExecutorService service = (ExecutorService)resource;
         // The common ForkJoinPool is never shut down here.
         if (service == ForkJoinPool.commonPool()) {
            return;
         }

         // A service that has already terminated needs no shutdown and no wait.
         boolean terminated = service.isTerminated();
         if (terminated) {
            return;
         }

         boolean interrupted = false;
         // shutdown() lets queued tasks finish while refusing new ones.
         service.shutdown();

         // Keep waiting after an interrupt, but force shutdown once and restore the flag afterwards.
         while (!terminated) {
            try {
               // Each wait is at most one day, and the loop repeats until termination is reported.
               terminated = service.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
               if (!interrupted) {
                  service.shutdownNow();
                  interrupted = true;
               }
            }
         }

         if (interrupted) {
            // Re-sets the interrupt flag that catching InterruptedException cleared, so callers
            // can still see the interrupt.
            Thread.currentThread().interrupt();
         }
      } else if (resource instanceof TypedArray) {
         ((TypedArray)resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
         ((MediaMetadataRetriever)resource).release();
      } else if ((Object)resource instanceof MediaDrm) {
         ((MediaDrm)(Object)resource).release();
      } else {
         // Any type not listed above goes to q0_2.s().
         q0_2.s();
      }
   }
}
