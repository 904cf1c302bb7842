/*
 * Maps each ReadingProgressKind ordinal to a case number: PERCENT to 1 and AUDIO_MINUTE to 2, with
 * every other constant left at 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

public abstract class ReadingProgressKindMapping {
	public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind;

	static {
		int[] mapping = new int[ReadingProgressKind.values().length];
		// A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
		try {
			mapping[ReadingProgressKind.PERCENT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind = mapping;
	}
}
