/*
 * Saves the selected template, style, font, alignment, position, frame, cover, image format and
 * three visibility flags as a preset when invoked, but only after
 * QuoteShareComposables.guardShareAction returns true. Each option is read from its state holder
 * and written, as enum names and booleans, to the preset store's SharedPreferences in one batch. A
 * coroutine that shows a message is then started. When the guard returns false, nothing is read or
 * written.
 */
package app.firefly.ui;

import android.content.Context;
import app.export.CoverOption;
import app.export.FontOption;
import app.export.FrameOption;
import app.export.PositionOption;
import app.export.StyleOption;
import app.export.TemplateOption;
import app.share.AspectRatio;
import app.share.ImageFormat;
import app.share.TextAlignment;

public final class TemplatePrefsSaver implements kh.a_2 {
    public final QuotePresetStore $presetStore;
    public final AspectRatio $aspectRatio;
    public final vh.g0_2 $coroutineScope;
    public final boolean $enabled;
    public final kh.a_2 $onDismiss;
    public final u1.oa_2 $messageHost;
    public final String $text;
    public final n2.g2_2 $templateState;
    public final n2.g2_2 $styleState;
    public final n2.g2_2 $fontState;
    public final n2.g2_2 $alignmentState;
    public final n2.g2_2 $positionState;
    public final n2.g2_2 $frameState;
    public final n2.g2_2 $coverState;
    public final n2.g2_2 $formatState;
    public final n2.g2_2 $showCoverState;
    public final n2.g2_2 $showPageState;
    public final n2.g2_2 $showBrandingState;
    public final Context $context;

    public TemplatePrefsSaver(Context $context, AspectRatio $aspectRatio, QuotePresetStore $presetStore, String $text, kh.a_2 $onDismiss, n2.g2_2 $templateState, n2.g2_2 $styleState, n2.g2_2 $fontState, n2.g2_2 $alignmentState, n2.g2_2 $positionState, n2.g2_2 $frameState, n2.g2_2 $coverState, n2.g2_2 $formatState, n2.g2_2 $showCoverState, n2.g2_2 $showPageState, n2.g2_2 $showBrandingState, u1.oa_2 $messageHost, vh.g0_2 $coroutineScope, boolean $enabled) {
        this.$presetStore = $presetStore;
        this.$aspectRatio = $aspectRatio;
        this.$coroutineScope = $coroutineScope;
        this.$enabled = $enabled;
        this.$onDismiss = $onDismiss;
        this.$messageHost = $messageHost;
        this.$text = $text;
        this.$templateState = $templateState;
        this.$styleState = $styleState;
        this.$fontState = $fontState;
        this.$alignmentState = $alignmentState;
        this.$positionState = $positionState;
        this.$frameState = $frameState;
        this.$coverState = $coverState;
        this.$formatState = $formatState;
        this.$showCoverState = $showCoverState;
        this.$showPageState = $showPageState;
        this.$showBrandingState = $showBrandingState;
        this.$context = $context;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.$enabled;
        kh.a_2 onDismiss = this.$onDismiss;
        vh.g0_2 coroutineScope = this.$coroutineScope;
        u1.oa_2 messageHost = this.$messageHost;
        // The guard receives enabled, onDismiss, the scope, the message host and the text. A false
        // result skips both the save and the message, and invoke still returns the unit value.
        if (QuoteShareComposables.guardShareAction(enabled, onDismiss, coroutineScope, messageHost, this.$text)) {
            TemplateOption template = (TemplateOption) this.$templateState.getValue();
            StyleOption style = (StyleOption) this.$styleState.getValue();
            FontOption font = (FontOption) this.$fontState.getValue();
            TextAlignment alignment = (TextAlignment) this.$alignmentState.getValue();
            PositionOption position = (PositionOption) this.$positionState.getValue();
            FrameOption frame = (FrameOption) this.$frameState.getValue();
            CoverOption cover = (CoverOption) this.$coverState.getValue();
            ImageFormat imageFormat = (ImageFormat) this.$formatState.getValue();
            boolean showCover = ((Boolean) this.$showCoverState.getValue()).booleanValue();
            boolean showPageNumber = ((Boolean) this.$showPageState.getValue()).booleanValue();
            boolean showBranding = ((Boolean) this.$showBrandingState.getValue()).booleanValue();
            // The aspect ratio is saved through its key field, not through name() like the other
            // options.
            String formatKey = this.$aspectRatio.key;
            // Every option is null-checked before the editor is opened, so a null state value
            // throws NullPointerException and nothing is partly saved.
            template.getClass();
            style.getClass();
            font.getClass();
            alignment.getClass();
            position.getClass();
            frame.getClass();
            cover.getClass();
            imageFormat.getClass();
            QuotePresetStore $this$invoke_u24lambda_u244 = this.$presetStore;
            $this$invoke_u24lambda_u244.getClass();
            // Options are saved by name(), so renaming an enum constant stops older saved presets
            // from matching it. Key strings such as template and frame_style must agree with
            // whatever reads them back. apply() updates the in-memory preferences at once and
            // writes to disk asynchronously.
            $this$invoke_u24lambda_u244.prefs.edit().putString("template", template.name()).putString("style", style.name()).putString("font", font.name()).putString("text_alignment", alignment.name()).putString("text_position", position.name()).putString("frame_style", frame.name()).putString("cover_position", cover.name()).putString("image_format", imageFormat.name()).putBoolean("show_cover", showCover).putBoolean("show_page", showPageNumber).putBoolean("show_branding", showBranding).putString("format_key", formatKey).apply();
            // The message coroutine is started on the captured scope through vh.k0_2.r right after
            // apply(), so it does not wait for the disk write.
            vh.k0_2.r(coroutineScope, null, new ShowMessageCoroutine(messageHost, this.$context, null, 3), 3);
        }
        return qg.m0_2.a;
    }
}
