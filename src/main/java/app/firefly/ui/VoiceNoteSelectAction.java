/*
 * A no-argument action tied to one voice note, sharing a view model and the selected-note state.
 * Kinds 0 and 2 toggle playback: if this note is selected, it is stopped and deselected; otherwise
 * current playback stops, this note becomes selected and starts playing with a ClearStateAction of
 * kind 0 or 1. Kind 1 and every other kind stop playback only if this note is selected, then
 * delete the note.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.VoiceNote;
import app.compose.MutableStateValue;
import core.Unit;
import app.functions.Function0;

public final class VoiceNoteSelectAction implements Function0 {
    public final int kind;
    public final VoiceNote note;
    public final BookViewModel viewModel;
    public final MutableStateValue selectedState;

    public VoiceNoteSelectAction(VoiceNote voiceNote, BookViewModel viewModel, MutableStateValue mutableStateValue, int i) {
        this.kind = i;
        this.note = voiceNote;
        this.viewModel = viewModel;
        this.selectedState = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer selectedId = (Integer) selectedState.getValue();
                int noteId = note.getId();
                // Null means nothing is selected and never matches. Example: selection 4 with note
                // 4 stops playback and clears the selection, while selection null starts note 4.
                boolean selected = selectedId != null && selectedId == noteId;
                if (selected) {
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(null);
                } else {
                    // Playback is stopped even when a different note is selected, before the
                    // selection moves to this note and playVoiceNote is called.
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(note.getId());
                    viewModel.playVoiceNote(note.getFilePath(), new ClearStateAction(0, selectedState));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer selectedId = (Integer) selectedState.getValue();
                int noteId = note.getId();
                boolean selected = selectedId != null && selectedId == noteId;
                if (selected) {
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(null);
                }
                // Deletion runs whether or not the note was selected; only the stop and the clear
                // depend on the selection.
                viewModel.deleteVoiceNote(note);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer selectedId = (Integer) selectedState.getValue();
                int noteId = note.getId();
                boolean selected = selectedId != null && selectedId == noteId;
                if (selected) {
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(null);
                } else {
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(note.getId());
                    viewModel.playVoiceNote(note.getFilePath(), new ClearStateAction(1, selectedState));
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer selectedId = (Integer) selectedState.getValue();
                int noteId = note.getId();
                boolean selected = selectedId != null && selectedId == noteId;
                if (selected) {
                    viewModel.stopVoicePlayback();
                    selectedState.setValue(null);
                }
                viewModel.deleteVoiceNote(note);
                return Unit.INSTANCE;
            }
        }
    }
}
