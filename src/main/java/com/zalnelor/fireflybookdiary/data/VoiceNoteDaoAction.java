/*
 * Binds a BookDao_Impl instance to one VoiceNote; invoke passes both, with the r7.b_2 argument, to
 * r1 for selector 0 and to E for any other selector.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class VoiceNoteDaoAction implements l_2 {
    public final BookDao_Impl dao;
    public final VoiceNote note;
    public final int selector;

    public VoiceNoteDaoAction(BookDao_Impl bookDao_Impl, VoiceNote voiceNote, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.note = voiceNote;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.r1(this.dao, this.note, (r7.b_2) obj);
            default:
                return BookDao_Impl.E(this.dao, this.note, (r7.b_2) obj);
        }
    }
}
