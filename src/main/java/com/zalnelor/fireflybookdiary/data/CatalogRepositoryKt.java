package com.zalnelor.fireflybookdiary.data;

import kotlin.text.o_2;
import kotlin.text.v_2;

@qg.s_2(
   d1 = {"\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\u001a\u0014\u0010\u0004\u001a\u0004\u0018\u00010\u00012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0001H\0\u001a\u000e\u0010\u0006\u001a\u00020\u00012\u0006\u0010\u0007\u001a\u00020\u0001\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0003\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"},
   d2 = {"READER_BASE_URL", "", "ERROR_EMPTY_ISBN", "ERROR_BOOK_NOT_FOUND", "absoluteReaderUrl", "path", "vpsThumbUrl", "isbn", "app"},
   k = 2,
   mv = {2, 2, 0},
   xi = 48
)
public final class CatalogRepositoryKt {
   @fk.r_2
   private static final String READER_BASE_URL = "https://books.example";
   @fk.r_2
   private static final String ERROR_EMPTY_ISBN = "catalog_empty_isbn";
   @fk.r_2
   private static final String ERROR_BOOK_NOT_FOUND = "catalog_book_not_found";

   @fk.r_2
   public static final String vpsThumbUrl(@fk.r_2 String isbn) {
      String baseUrl = "https://books.example";
      return baseUrl + "/covers/thumbs/" + o_2.z0(isbn).toString() + ".webp";
   }

   @fk.s_2
   public static final String absoluteReaderUrl(@fk.s_2 String path) {
      if (path == null) {
         return null;
      } else if (o_2.h0(path)) {
         return null;
      } else {
         String url = path;
         if (!v_2.T(path, "https://", false)) {
            if (!v_2.T(path, "http://", false)) {
               if (v_2.T(path, "//", false)) {
                  url = "https:" + path;
               } else if (v_2.T(path, "/", false)) {
                  url = "https://books.example" + path;
               } else {
                  url = "https://books.example/" + path;
               }
            }
         }

         return url;
      }
   }
}
