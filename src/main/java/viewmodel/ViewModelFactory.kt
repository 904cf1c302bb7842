package viewmodel

import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2

import extras.ViewModelExtras

import kotlin.jvm.internal.e_2

import viewmodels.ViewModelCreator

/**
 * Factory that builds view models from their Java class through [ViewModelCreator].
 */
object ViewModelFactory : e1_2 {
    /**
     * Every model class goes through ViewModelCreator, and the extras are never read.
     */
    override fun c(modelClass: e_2, extras: ViewModelExtras): c1_2 {
        val jClass = modelClass.c()
        return ViewModelCreator.create(jClass)
    }
}
