/*
 * Hosts an AlbumFragment for one class and term. start packs clazzId and termId into the Intent,
 * and onCreate reads them back into the fragment's arguments before placing it in the container.
 */
package com.obviro.teacher.home.album

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity

class AlbumActivity:BaseActivity() {

    companion object {
        fun start(context: Context?,clazzId:String,termId:Int){
            // A null context makes start return without launching anything.
            val intent = Intent(context ?: return,AlbumActivity::class.java)
            intent.putExtra("clazzId",clazzId)
            intent.putExtra("termId",termId)
            context?.startActivity(intent)
        }
    }

    private val mAlbumFragment = AlbumFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        // A missing clazzId becomes an empty string and a missing termId becomes 0.
        mAlbumFragment?.arguments = AlbumFragment.prepareArgument(true,intent.getStringExtra("clazzId")?:"",intent.getIntExtra("termId",0))
        supportFragmentManager.beginTransaction().replace(R.id.container,mAlbumFragment).commitAllowingStateLoss()
    }
}
