/*
 * Composes the question card that asks for reading progress on a book, with the wording picked by
 * the reader's gender and the book's format. On the first run it builds a trending-up icon and
 * caches it in AppHelpers.trendingUpIcon. It maps the format to a ReadingProgressKind, then picks
 * a page, ebook or audio question string for that kind. It hands the icon, the question and a
 * remembered BookProgressAnswerContent to QuestionComponents.iconQuestionCard. The stored hint
 * flag, progress, page count and the two state holders pass unchanged to that answer content.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.camera.core.impl.g2_2;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;
import app.compose.MutableStateValue;
import compose.UiComposer;
import core.UnitValue;
import functions.TriCallback;
import graphics.ColorValues;
import graphics.SolidBrush;
import lambdas.ComposableLambdas;
import layouts.ColumnArea;
import profile.Gender;
import app.resources.AppHelpers;
import vector.IconResource;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

public final class BookFormatQuestionContent implements TriCallback {
    /**
     * Key that is turned into a Gender by AppHelpers.parseGender on each composition.
     */
    public final String genderKey;

    public final MutableStateValue genderState;

    public final boolean showHint;
    public final double progress;
    public final Double pageCount;
    public final MutableStateValue answerState;
    public final BookFormat format;

    public BookFormatQuestionContent(BookFormat bookFormat, String genderKey, boolean showHint, double progress, Double pageCount, MutableStateValue answerState, MutableStateValue genderState) {
        this.format = bookFormat;
        this.genderKey = genderKey;
    
        this.showHint = showHint;
        this.progress = progress;
        this.pageCount = pageCount;
        this.answerState = answerState;
        this.genderState = genderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnArea columnArea = (ColumnArea) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnArea.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            // The icon vector is built once and cached.
            IconResource iconResource = AppHelpers.trendingUpIcon;
            // The static cache is empty only until the first build, so later compositions skip
            // building the vector.
            if (iconResource == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.TrendingUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = VectorDefaults.defaultFillType;
                SolidBrush solidBrush = new SolidBrush(ColorValues.defaultIconColor);
                // The path coordinates are laid out in the 24 by 24 viewport declared above, and
                // the segments are added in a fixed order.
                g2_2 pathBuilder = new g2_2();
                pathBuilder.k(16.0f, 6.0f);
                pathBuilder.j(2.29f, 2.29f);
                pathBuilder.j(-4.88f, 4.88f);
                pathBuilder.j(-4.0f, -4.0f);
                pathBuilder.i(2.0f, 16.59f);
                pathBuilder.i(3.41f, 18.0f);
                pathBuilder.j(6.0f, -6.0f);
                pathBuilder.j(4.0f, 4.0f);
                pathBuilder.j(6.3f, -6.29f);
                pathBuilder.i(22.0f, 12.0f);
                pathBuilder.o(6.0f);
                pathBuilder.b();
        
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.a, solidBrush);
                IconResource builtIcon = imageVectorBuilder.build();
                iconResource = builtIcon;
                // The cache is written back so that every later instance reuses the same
                // IconResource.
                AppHelpers.trendingUpIcon = builtIcon;
            }
            Gender gender = AppHelpers.parseGender(this.genderKey);
            int[] formatMap = BookFormatSwitchMap.$SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
            BookFormat bookFormat = this.format;
            ReadingProgressKind kind;
            // The indices come from the generated switch map, not from the enum ordinal directly:
            // mapped value 2 gives PERCENT, 3 gives AUDIO_MINUTE, and any other value falls back
            // to PAGE.
            switch (formatMap[bookFormat.ordinal()]) {
                case 2:
                    kind = ReadingProgressKind.PERCENT;
                    break;
                case 3:
                    kind = ReadingProgressKind.AUDIO_MINUTE;
                    break;
                default:
                    kind = ReadingProgressKind.PAGE;
                    break;
            }
            String question;
            // Mapped value 1 selects the ebook strings, 2 selects the audio strings, and anything
            // else selects the page strings. Each branch opens and closes its own keyed group so
            // that the group calls stay balanced whichever branch runs.
            switch (ProgressKindSwitchMap.$SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind[kind.ordinal()]) {
                case 1:
                    composer.startGroup(1654713754);
                    question = QuestionComponents.genderedString(gender, com.zalnelor.fireflybookdiary.R.string.reading_gender_ebook_question_male,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_ebook_question_female,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_ebook_question_neutral, composer);
                    composer.endGroup();
                    break;
                case 2:
                    composer.startGroup(1654723866);
                    question = QuestionComponents.genderedString(gender, com.zalnelor.fireflybookdiary.R.string.reading_gender_audio_question_male,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_audio_question_female,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_audio_question_neutral, composer);
                    composer.endGroup();
                    break;
                default:
                    composer.startGroup(1654733079);
                    question = QuestionComponents.genderedString(gender, com.zalnelor.fireflybookdiary.R.string.reading_gender_page_question_male,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_page_question_female,
                            com.zalnelor.fireflybookdiary.R.string.reading_gender_page_question_neutral, composer);
                    composer.endGroup();
                    break;
            }
            // The answer content is remembered under a fixed key, so it is wrapped once per
            // composition slot and carries the original format, not the mapped kind.
            QuestionComponents.iconQuestionCard(iconResource, question, null, ComposableLambdas.remember(-2073030260, new BookProgressAnswerContent(bookFormat, this.showHint, this.progress, this.pageCount, this.answerState, this.genderState), composer), composer, 3072, 4);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
