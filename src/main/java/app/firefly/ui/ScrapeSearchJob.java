/*
 * Runs one book-lookup coroutine step whose behaviour is fixed by siteIndex. Indexes 1 to 3 each
 * fetch a search page, follow the first product link, fetch that product page and fill a
 * ScrapedBook with title, author, description, cover, page count, year and publisher. Null stands
 * for both "no match" and any exception. Index 0 returns null after only a null check, and any
 * other index calls performSearch on the view model and returns Unit. create makes a fresh copy
 * bound to a new completion, and invoke runs that copy's invokeSuspend.
 */
package app.firefly.ui;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.camera.core.impl.utils.f_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.o_2;
import kotlin.text.v_2;
import kotlinx.coroutines.CoroutineScope;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class ScrapeSearchJob extends SuspendLambda implements Function2 {
    /**
     * It is set once in the constructor and never changed. Values 0 to 3 pick their own branch in
     * all three methods, and anything else picks the default branch.
     */
    public final int siteIndex;
    public final BookViewModel viewModel;
    public final String query;

    public ScrapeSearchJob(int siteIndex, BookViewModel viewModel, String query, Continuation completion) {
        // Arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, completion);
        this.siteIndex = siteIndex;
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy keeps this job's viewModel and query, and the scope value is not stored. An
        // index outside 0 to 3 is copied as 4, so 9 becomes 4, which still reaches the default
        // branch.
        switch (this.siteIndex) {
            case 0:
                String query = this.query;
                return new ScrapeSearchJob(0, this.viewModel, query, completion);
            case 1:
                String query2 = this.query;
                return new ScrapeSearchJob(1, this.viewModel, query2, completion);
            case 2:
                String query3 = this.query;
                return new ScrapeSearchJob(2, this.viewModel, query3, completion);
            case 3:
                String query4 = this.query;
                return new ScrapeSearchJob(3, this.viewModel, query4, completion);
            default:
                String query5 = this.query;
                return new ScrapeSearchJob(4, this.viewModel, query5, completion);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // All branches do the same thing. The first argument must be a CoroutineScope or the cast
        // throws, and then a fresh copy runs with Unit as its input.
        switch (this.siteIndex) {
            case 0:
                return ((ScrapeSearchJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ScrapeSearchJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ScrapeSearchJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ScrapeSearchJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScrapeSearchJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Cases 1-3 scrape one book store for the query; case 0 does nothing and the default hands the query to the view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.siteIndex) {
            case 0: {
                f_2.M(obj);
                // getClass throws only if viewModel is null; otherwise this branch ends with null
                // and fetches nothing.
                this.viewModel.getClass();
                return null;
            }
            case 1: {
                f_2.M(obj);
                String query = this.query;
                this.viewModel.getClass();
                try {
                    // The search page is fetched with 10000 as fetchDocument's first argument, as
                    // is the product page below. Any failure lands in the catch and yields null.
                    Element doc = BookViewModel.fetchDocument(10000, "https://bookclub.ua/search?s=" + query);
                    Node link = doc.selectFirst("section.goods_item a.goods_img");
                    // The second selector is tried only when the first finds nothing, so a match
                    // from the first always wins.
                    if (link == null) {
                        link = doc.selectFirst(".main_goods_list a");
                    }
                    // If neither selector finds a link, no second request is made and the result
                    // is null.
                    if (link == null) {
                        return null;
                    }
                    String fullLink = link.attr("href");
                    // When the check of the href against "/" holds, the store's base address is
                    // put in front of it so the next fetch gets a full address. Otherwise the href
                    // is used as given.
                    if (v_2.T(fullLink, "/", false)) {
                        fullLink = "https://bookclub.ua".concat(fullLink);
                    }
                    Document bookDoc = BookViewModel.fetchDocument(10000, fullLink);
                    Element h1 = bookDoc.selectFirst("h1");
                    // An empty string stands in for a missing heading or author link, so title and
                    // author are never null. The description below stays null when its block is
                    // absent.
                    String title = o_2.z0(h1 != null ? h1.text() : "").toString();
                    Element authorLink = bookDoc.selectFirst("div.author a");
                    String author = o_2.z0(authorLink != null ? authorLink.text() : "").toString();
                    Element descriptionBlock = bookDoc.selectFirst("div.proddesc");
                    String description = descriptionBlock != null ? o_2.z0(descriptionBlock.text()).toString() : null;
                    String coverUrl = BookViewModel.findCoverUrl(bookDoc, fullLink);
                    Element paramsBlock = bookDoc.selectFirst("div.prodparams_list");
                    String params = null;
                    if (paramsBlock != null) {
                        params = paramsBlock.text();
                    }
                    // An absent parameter block becomes an empty string, so both label checks
                    // below fail and pageCount and year stay 0.
                    if (params == null) {
                        params = "";
                    }
                    int pageCount;
                    int year = 0;
                    if (o_2.W(params, "Сторінок", true)) {
                        // Digits of the first number in afterPages are kept, joined across spaces,
                        // and any other character after them ends it. For example, "3 2 0" gives 320.
                        StringBuilder digits = new StringBuilder();
                        String afterPages = o_2.t0(params, "Сторінок", params);
                        for (int i = 0; i < afterPages.length(); i++) {
                            char charAt = afterPages.charAt(i);
                            if (Character.isDigit(charAt)) {
                                digits.append(charAt);
                            } else if (digits.length() > 0 && !Character.isWhitespace(charAt)) {
                                break;
                            }
                        }
                        // If v_2.U returns null, pageCount is 0, the same result as when the label
                        // is missing.
                        Integer parsedPages = v_2.U(digits.toString());
                        pageCount = parsedPages != null ? parsedPages.intValue() : 0;
                    } else {
                        pageCount = 0;
                    }
                    if (o_2.W(params, "Рік видання", true)) {
                        StringBuilder yearDigits = new StringBuilder();
                        String afterYear = o_2.t0(params, "Рік видання", params);
                        // Unlike the page loop, this keeps every digit to the end of afterYear,
                        // across words and later numbers. So "2021, 5 copies" would collect
                        // "20215" before o_2.x0 is applied with 4.
                        for (int i = 0; i < afterYear.length(); i++) {
                            char charAt = afterYear.charAt(i);
                            if (Character.isDigit(charAt)) {
                                yearDigits.append(charAt);
                            }
                        }
                        Integer parsedYear = v_2.U(o_2.x0(4, yearDigits.toString()));
                        if (parsedYear != null) {
                            year = parsedYear.intValue();
                        }
                    }
                    // Null comes back only when o_2.h0 holds for the title, for the author and for
                    // the cover, with a null cover counting too. If any one of the three fails
                    // that test, a ScrapedBook is returned with whatever else was found.
                    if (o_2.h0(title) && o_2.h0(author) && (coverUrl == null || o_2.h0(coverUrl))) {
                        return null;
                    }
                    // This store gets a fixed publisher name and the source tag "KSD", and year
                    // stays 0 when its label is missing.
                    return new ScrapedBook(title, author, description, pageCount, coverUrl, "Клуб Сімейного Дозвілля", year, "KSD");
                } catch (Exception e) {
                    return null;
                }
            }
            case 2: {
                f_2.M(obj);
                String query = this.query;
                this.viewModel.getClass();
                try {
                    // Only one selector is tried here, with no fallback like the first store has.
                    Node link = BookViewModel.fetchDocument(10000, "https://book-ye.com.ua/search/?q=" + query).selectFirst("a.goods__img-link");
                    if (link == null) {
                        return null;
                    }
                    String fullLink = link.attr("href");
                    if (v_2.T(fullLink, "/", false)) {
                        fullLink = "https://book-ye.com.ua".concat(fullLink);
                    }
                    Document bookDoc = BookViewModel.fetchDocument(10000, fullLink);
                    Element h1 = bookDoc.selectFirst("h1");
                    String title = o_2.z0(h1 != null ? h1.text() : "").toString();
                    Element authorLink = bookDoc.selectFirst(".author__link");
                    String author = o_2.z0(authorLink != null ? authorLink.text() : "").toString();
                    Element descriptionBlock = bookDoc.selectFirst("div.article__description");
                    String description = descriptionBlock != null ? o_2.z0(descriptionBlock.text()).toString() : null;
                    String coverUrl = BookViewModel.findCoverUrl(bookDoc, fullLink);
                    // Each item is checked against all three labels on its own, so one item can
                    // set several fields. A later matching item overwrites an earlier one, even
                    // with 0 or null.
                    ArrayList info = bookDoc.select("div.card__info .card__info-item");
                    String publisher = null;
                    Iterator infoIterator = info.iterator();
                    int pageCount = 0;
                    int year = 0;
                    while (infoIterator.hasNext()) {
                        Element item = (Element) infoIterator.next();
                        String text = item.text();
                        if (o_2.W(text, "сторінок", true)) {
                            StringBuilder digits = new StringBuilder();
                            // All digits in the item's whole text are joined, so "320 сторінок"
                            // gives 320, but a second number in the same item would be appended to
                            // it.
                            for (int i = 0; i < text.length(); i++) {
                                char charAt = text.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    digits.append(charAt);
                                }
                            }
                            Integer parsedPages = v_2.U(digits.toString());
                            pageCount = parsedPages != null ? parsedPages.intValue() : 0;
                        }
                        if (o_2.W(text, "Видавництво", true)) {
                            Element anchor = item.selectFirst("a");
                            String anchorText;
                            // The publisher is read only from the item's first link, and an item
                            // without a link sets publisher back to null.
                            String publisherName = (anchor == null || (anchorText = anchor.text()) == null) ? null : o_2.z0(anchorText).toString();
                            publisher = (publisherName == null || o_2.h0(publisherName)) ? null : publisherName;
                        }
                        if (o_2.W(text, "Рік", true)) {
                            StringBuilder yearDigits = new StringBuilder();
                            for (int i = 0; i < text.length(); i++) {
                                char charAt = text.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    yearDigits.append(charAt);
                                }
                            }
                            Integer parsedYear = v_2.U(o_2.x0(4, yearDigits.toString()));
                            // A failed parse here resets year to 0, even if an earlier item had
                            // set it.
                            year = parsedYear != null ? parsedYear.intValue() : 0;
                        }
                    }
                    if (o_2.h0(title) && o_2.h0(author) && (coverUrl == null || o_2.h0(coverUrl))) {
                        return null;
                    }
                    // Unlike the first store, publisher can be null here, and the source tag is
                    // "BookYe".
                    return new ScrapedBook(title, author, description, pageCount, coverUrl, publisher, year, "BookYe");
                } catch (Exception e) {
                    return null;
                }
            }
            case 3: {
                f_2.M(obj);
                String query = this.query;
                this.viewModel.getClass();
                try {
                    // This store's requests pass 12000 to fetchDocument instead of 10000.
                    Node link = BookViewModel.fetchDocument(12000, "https://vivat.com.ua/search/?q=" + query).selectFirst(".product-item__link");
                    if (link == null) {
                        return null;
                    }
                    // resolveUrl combines the base address with the href, and when it returns null
                    // the raw href is fetched instead.
                    String fullLink = BookViewModel.resolveUrl("https://vivat.com.ua", link.attr("href"));
                    if (fullLink == null) {
                        fullLink = link.attr("href");
                    }
                    Document bookDoc = BookViewModel.fetchDocument(12000, fullLink);
                    Element h1 = bookDoc.selectFirst("h1");
                    String title = o_2.z0(h1 != null ? h1.text() : "").toString();
                    Element authorLink = bookDoc.selectFirst(".product-author a");
                    String author = o_2.z0(authorLink != null ? authorLink.text() : "").toString();
                    // The attribute fallback runs only when o_2.h0 holds for the author taken from
                    // the link.
                    if (o_2.h0(author)) {
                        // Fall back to the author attribute, joining all listed names
                        ArrayList authors = bookDoc.select("div.product-attributes__item:contains(Автор) span");
                        // The builder comes from jsoup's pool. releaseBuilder returns its text and
                        // takes the builder back, so sb must not be used after that call.
                        StringBuilder sb = StringUtil.borrowBuilder();
                        Iterator authorIterator = authors.iterator();
                        while (authorIterator.hasNext()) {
                            Element authorElement = (Element) authorIterator.next();
                            // A single space goes between names and none before the first, and no
                            // matches leaves an empty author.
                            if (sb.length() != 0) {
                                sb.append(" ");
                            }
                            sb.append(authorElement.text());
                        }
                        author = o_2.z0(StringUtil.releaseBuilder(sb)).toString();
                    }
                    Element descriptionBlock = bookDoc.selectFirst(".product-description__text");
                    String description = descriptionBlock != null ? o_2.z0(descriptionBlock.text()).toString() : null;
                    String coverUrl = BookViewModel.findCoverUrl(bookDoc, fullLink);
                    ArrayList rows = bookDoc.select("tr.product-attributes__row");
                    String publisher = null;
                    int year = 0;
                    int pageCount = 0;
                    Iterator rowIterator = rows.iterator();
                    while (rowIterator.hasNext()) {
                        Element row = (Element) rowIterator.next();
                        // label is the whole row's text, value cell included, while value is only
                        // the last cell. So a row with cells "Сторінок" and "320" matches the page
                        // label and yields 320.
                        String label = row.text();
                        Elements cells = row.select("td");
                        Element lastCell = cells.isEmpty() ? null : (Element) cells.get(cells.size() - 1);
                        String cellText;
                        String value = (lastCell == null || (cellText = lastCell.text()) == null) ? null : o_2.z0(cellText).toString();
                        // A row without cells gives an empty value instead of null, so the digit
                        // loops below run over nothing.
                        if (value == null) {
                            value = "";
                        }
                        if (o_2.W(label, "Сторінок", true)) {
                            StringBuilder digits = new StringBuilder();
                            for (int i = 0; i < value.length(); i++) {
                                char charAt = value.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    digits.append(charAt);
                                }
                            }
                            Integer parsedPages = v_2.U(digits.toString());
                            pageCount = parsedPages != null ? parsedPages.intValue() : 0;
                        }
                        if (o_2.W(label, "Рік", true)) {
                            StringBuilder yearDigits = new StringBuilder();
                            for (int i = 0; i < value.length(); i++) {
                                char charAt = value.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    yearDigits.append(charAt);
                                }
                            }
                            Integer parsedYear = v_2.U(o_2.x0(4, yearDigits.toString()));
                            year = parsedYear != null ? parsedYear.intValue() : 0;
                        }
                        if (o_2.W(label, "Видавництво", true)) {
                            // As with pages and year, a later matching row replaces an earlier
                            // publisher.
                            publisher = o_2.h0(value) ? null : value;
                        }
                    }
                    if (o_2.h0(title) && o_2.h0(author) && (coverUrl == null || o_2.h0(coverUrl))) {
                        return null;
                    }
                    return new ScrapedBook(title, author, description, pageCount, coverUrl, publisher, year, "Vivat");
                } catch (Exception e) {
                }
                // This line is reached only after an exception, since every other path in the try
                // returns; the result is null, as in the other stores.
                return null;
            }
            default:
                f_2.M(obj);
                // The result is always Unit once performSearch returns, so the caller gets no book
                // from this branch.
                this.viewModel.performSearch(this.query);
                return Unit.INSTANCE;
        }
    }
}
