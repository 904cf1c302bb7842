/*
 * Binds one string to one of twelve calls, picked by the variant, and runs that call with the
 * input passed to invoke. Variants 0 and 4 match the text against a TaxonomyCandidate or a
 * Candidate. The rest pass the text and the input, cast to r7.b_2, to BookDao_Impl,
 * MotivationDao_Impl, ScrapedBookCacheDao_Impl or UnlockedCardDao_Impl. An input of the wrong type
 * for its variant fails with ClassCastException.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class DispatchFunction implements l_2 {
   public final int variant;
   public final String text;

   public DispatchFunction(String text, int variant) {
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.variant) {
      case 0:
         return CatalogTaxonomyKt.matchesQuery(this.text, (TaxonomyCandidate)input);
      case 1:
         return BookDao_Impl.countCompletedBooksByAuthor(this.text, (r7.b_2)input);
      case 2:
         return BookDao_Impl.findBookByTitle(this.text, (r7.b_2)input);
      case 3:
         return BookDao_Impl.findBookByKey(this.text, (r7.b_2)input);
      case 4:
         return MetadataSuggestionsKt.matchesCandidate(this.text, (Candidate)input);
      case 5:
         return MotivationDao_Impl.readTypeStateRow(this.text, (r7.b_2)input);
      case 6:
         return ScrapedBookCacheDao_Impl.getCacheStatement(this.text, (r7.b_2)input);
      case 7:
         return ScrapedBookCacheDao_Impl.deleteByIsbnStatement(this.text, (r7.b_2)input);
      case 8:
         return UnlockedCardDao_Impl.queryById(this.text, (r7.b_2)input);
      case 9:
         return UnlockedCardDao_Impl.queryCountByRarity(this.text, (r7.b_2)input);
      case 10:
         return UnlockedCardDao_Impl.queryByRarity(this.text, (r7.b_2)input);
      // Variant 11 and any value outside 0 to 10 run queryByType.
      default:
         return UnlockedCardDao_Impl.queryByType(this.text, (r7.b_2)input);
      }
   }
}
