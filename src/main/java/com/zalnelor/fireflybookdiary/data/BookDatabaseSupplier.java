/*
 * Holds a database and a selector fixed at construction, and each invoke call passes the database
 * to one static factory on BookDatabase_Impl and returns the DAO it builds.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.a_2;

// Creates one of the database's DAOs, chosen by the selector.
public final class BookDatabaseSupplier implements a_2 {
    public final int selector;
    public final BookDatabase_Impl database;

    public BookDatabaseSupplier(BookDatabase_Impl database, int selector) {
        this.selector = selector;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return BookDatabase_Impl.playerProfileDaoImpl(this.database);
            }
            case 0: {
                return BookDatabase_Impl.bookDaoImpl(this.database);
            }
            case 1: {
                return BookDatabase_Impl.motivationDaoImpl(this.database);
            }
            case 2: {
                return BookDatabase_Impl.scrapedBookCacheDaoImpl(this.database);
            }
            // Case 3 is empty and leaves the switch, so selector 3 reaches the return below, while
            // any value outside 0 to 3, such as 7 or -1, takes the default branch.
            case 3: 
        }
        return BookDatabase_Impl.unlockedCardDaoImpl(this.database);
    }
}
