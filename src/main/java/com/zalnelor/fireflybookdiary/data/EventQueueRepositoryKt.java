package com.zalnelor.fireflybookdiary.data;

@qg.s_2(
   d1 = {"\0\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\0\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0004\u001a\u00020\u0005X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"},
   d2 = {"TAG", "", "PREFS_NAME", "KEY_QUEUE", "MAX_QUEUE_SIZE", "", "app"},
   k = 2,
   mv = {2, 2, 0},
   xi = 48
)
public final class EventQueueRepositoryKt {
   @fk.r_2
   private static final String TAG = "EventQueue";
   @fk.r_2
   private static final String PREFS_NAME = "event_queue";
   @fk.r_2
   private static final String KEY_QUEUE = "pending_events";
   private static final int MAX_QUEUE_SIZE = 200;
}
