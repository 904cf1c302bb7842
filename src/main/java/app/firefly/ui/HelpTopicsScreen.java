/*
 * Shows a modal sheet of six help topics, each an icon with a title and body looked up from string
 * resources, as a restartable composable. showHelpTopics opens a restart group and works out
 * whether onClose or the caller's flags changed. It then either builds the topic list and hands
 * it, with a theme check, to ModalSheet.show, or skips the group. After the group ends, it
 * registers a lambda holding onClose and the original flags on the recompose scope.
 */
package app.firefly.ui;

import addicons.AddBookIcons;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda;
import composable.ComposableLambdas;
import emptyicons.EmptyStateIcons;
import app.functions.Function0;
import graphics.ColorConstants;
import material.ModalSheet;
import app.resources.AppHelpers;
import app.compose.Composer;
import app.compose.ComposerImpl;
import runtime.RecomposeScopeImpl;
import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;

import java.util.List;

public abstract class HelpTopicsScreen {
   public static final void showHelpTopics(Function0 onClose, Composer composer, int changed) {
      // Throws NullPointerException when onClose is null, before any group is started.
      onClose.getClass();
      ComposerImpl restartComposer = composer.startRestartGroup(236330460);
      // The value 4 marks onClose as changed and 2 as unchanged, merged with the caller's flags.
      // For example, changed 0 with an unchanged onClose gives dirty 2, so (dirty & 3) != 2 is
      // false and the low bit passed is 0.
      int dirty = (restartComposer.changed(onClose) ? 4 : 2) | changed;
      if (restartComposer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // The check is true only when the consumed theme value equals LUMI_FOREST, and it is
         // passed to the content lambda with the topics.
         boolean forestTheme = restartComposer.consume(BookDiaryTheme.rippleTheme) == ThemeStyle.LUMI_FOREST;
         // The array order is the order in the list handed to the content. The calendar and
         // statistics topics reuse navigation labels as their titles.
         List topics = android.support.v4.media.session.h_2.J(new HelpTopic[]{
               new HelpTopic(AddBookIcons.getAddBook(), AppHelpers.stringResource(R.string.help_topic_add_book_title, restartComposer), AppHelpers.stringResource(R.string.help_topic_add_book_body, restartComposer)),
               new HelpTopic(androidx.work.impl.r_2.x(), AppHelpers.stringResource(R.string.help_topic_sessions_title, restartComposer), AppHelpers.stringResource(R.string.help_topic_sessions_body, restartComposer)),
               new HelpTopic(EmptyStateIcons.getQuotes(), AppHelpers.stringResource(R.string.help_topic_quotes_title, restartComposer), AppHelpers.stringResource(R.string.help_topic_quotes_body, restartComposer)),
               new HelpTopic(org.jsoup.helper.j_2.r(), AppHelpers.stringResource(R.string.nav_calendar, restartComposer), AppHelpers.stringResource(R.string.help_topic_calendar_body, restartComposer)),
               new HelpTopic(androidx.camera.core.impl.utils.f_2.y(), AppHelpers.stringResource(R.string.nav_stats, restartComposer), AppHelpers.stringResource(R.string.help_topic_statistics_body, restartComposer)),
               new HelpTopic(kotlin.text.p_2.u(), AppHelpers.stringResource(R.string.help_topic_backup_title, restartComposer), AppHelpers.stringResource(R.string.help_topic_backup_body, restartComposer))});
         long containerColor = ColorConstants.containerColor;
         // The header slot wraps SettingsSectionLambda with onClose, the content slot wraps the
         // topics and the theme flag, and the sheet uses ColorConstants.containerColor.
         ModalSheet.show(null, ComposableLambdas.composableLambda(1000507552, new SettingsSectionLambda(24, onClose), restartComposer), null, null, null, 0, containerColor, 0L, null, ComposableLambdas.composableLambda(920447979, new ScreenContentLambda9(topics, forestTheme, 1), restartComposer), restartComposer, 806879280, 445);
      } else {
         restartComposer.skipToGroupEnd();
      }
      // A null scope means no restart lambda is registered. Otherwise the lambda keeps the
      // caller's changed value, not dirty.
      RecomposeScopeImpl scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new SettingsSectionLambda(changed, 25, onClose);
      }
   }
}
