package com.obviro.teacher.components.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obviro.teacher.components.data.Splash

/**
 * The splash screens kept on the device (table Splashes); SplashDao_Impl is its Room code.
 */
@Dao
interface SplashDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSplashes(splashes: List<Splash>)

    @Delete
    fun deleteSplashes(splashes: List<Splash>)

    @Update
    fun onSplashDownloaded(splash: Splash)

    @Query("SELECT * FROM Splashes")
    fun getAll(): List<Splash>
}
