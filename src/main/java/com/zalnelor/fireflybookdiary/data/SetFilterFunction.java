/*
 * Pairs a captured object with each argument given to invoke, and the selector decides both how
 * the captured object is cast and which static helper receives the pair. Selectors 0 to 2 treat it
 * as a Set that a candidate or a backup entry is tested against. Any other selector treats it as a
 * JsonObject and reads the array named by the argument.
 */
package com.zalnelor.fireflybookdiary.data;

import com.google.gson.JsonObject;

import java.util.Set;

import app.functions.l_2;

// Applies the captured object together with the argument to the function chosen by the selector.
public final class SetFilterFunction implements l_2 {
    public final int selector;
    public final Object captured;

    public SetFilterFunction(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            // Any selector except 0, 1 and 2 lands here, so a Set captured with such a selector
            // fails the JsonObject cast.
            default: {
                JsonObject jsonObject = (JsonObject)this.captured;
                String name = (String)object;
                return ReaderServerRepository.getJsonArray(jsonObject, name);
            }
            case 0: {
                Set set = (Set)this.captured;
                TaxonomyCandidate taxonomyCandidate = (TaxonomyCandidate)object;
                return CatalogTaxonomyKt.isValueInSet(set, taxonomyCandidate);
            }
            case 1: {
                Set set = (Set)this.captured;
                BackupPreferenceEntry backupPreferenceEntry = (BackupPreferenceEntry)object;
                return BackupUtilsKt.isAllowedPreferenceEntry(set, backupPreferenceEntry);
            }
            // Case 2 is empty and falls out of the switch into the set check below.
            case 2: 
        }
        Set set = (Set)this.captured;
        Candidate candidate = (Candidate)object;
        return MetadataSuggestionsKt.isCandidateInSet(set, candidate);
    }
}
