/*
 * Provides one lazily built Room database per process that holds the cached controllers and
 * exposes their DAO.
 */
package com.lordemex.data.controller.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlin.jvm.JvmStatic

abstract class ControllersDatabase : RoomDatabase() {

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            // Double-checked locking: the volatile field is read again inside the lock, so
            // concurrent first callers build only one instance, and the application context keeps
            // no activity alive.
            instance ?: buildDatabase(context).also { instance = it }
        }

        @Volatile
        private var instance: ControllersDatabase? = null

        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(
                        context.applicationContext,
                        ControllersDatabase::class.java,
                        "Controllers.db"
                ).fallbackToDestructiveMigration().build()
    }

    abstract fun controllersDao(): ControllersDao
}
