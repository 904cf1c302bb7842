/*
 * Forwards six stored display values to DashboardComposables.recommendationStatus when called with
 * a Composer and an Integer, and returns Unit.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus;
import core.Unit;
import functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;

public final class RecommendationStatusAction implements Function2 {
   public final ServerRecommendationStatus status;
   public final long timestamp;
   public final boolean loading;
   public final boolean expanded;
   public final boolean visible;
   public final boolean enabled;

   public RecommendationStatusAction(boolean visible, boolean enabled, ServerRecommendationStatus status, long timestamp, boolean loading, boolean expanded, int flags) {
      this.visible = visible;
      this.enabled = enabled;
      this.status = status;
      this.timestamp = timestamp;
      this.loading = loading;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ((Integer) o1).getClass();
      // The changed flags are always derived from 1, so whatever the caller passes has no effect
      // on them.
      int changed = ComposerKt.updateChangedFlags(1);
      DashboardComposables.recommendationStatus(this.visible, this.enabled, this.status, this.timestamp, this.loading, this.expanded, composer, changed);
      return Unit.INSTANCE;
   }
}
