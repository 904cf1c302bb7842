/*
 * Reads and writes book records in the Firestore "books" collection, using the ISBN as the
 * document ID and converting Book into FirestoreBook on save. Both methods swallow failures.
 * getBook returns null both for a missing document and for any error. saveBook only prints the
 * stack trace.
 */
package com.zalnelor.fireflybookdiary.data

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

class FirestoreRepository {
    private val db = FirebaseFirestore.getInstance()
    private val collection = db.collection("books")

    suspend fun getBook(isbn: String): FirestoreBook? {
        return try {
            val snapshot = collection.document(isbn).get().await()
            if (snapshot.exists()) {
                snapshot.toObject(FirestoreBook::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            null // Return null on error
        }
    }

    suspend fun saveBook(book: Book) {
        // A null or blank ISBN cannot serve as a document ID, so such books are skipped silently.
        if (book.isbn.isNullOrBlank()) return
        
        // A null year is stored as 0, so a stored 0 also stands for an unknown year.
        val firestoreBook = FirestoreBook(
            isbn = book.isbn,
            title = book.title,
            author = book.author,
            description = book.description,
            coverUrl = book.coverUrl,
            pageCount = book.pageCount,
            publisher = book.publisher,
            year = book.year ?: 0,
            languageCode = book.languageCode,
            tags = book.tags
        )
        
        try {
            // set without merge options replaces the whole document with these fields.
            collection.document(book.isbn).set(firestoreBook).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
