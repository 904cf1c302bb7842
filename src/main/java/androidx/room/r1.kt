/*
 * Declares r1, a memberless interface typed by a RoomDatabase subclass.
 */
package androidx.room

interface r1<T : RoomDatabase>
