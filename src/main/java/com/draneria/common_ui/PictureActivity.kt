/*
 * Full-screen pager that shows a list of PictureEntity items, starting at a chosen index. Callers
 * build its extras with getParams, and initData reads them back under the same keys. initAdapter
 * then wires a ViewPager2 to PictureAdapter and keeps a current/total counter up to date. Any Jzvd
 * video player is released when the page changes and when the activity pauses, and the back key
 * goes to the player first.
 */
package com.draneria.common_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.draneria.common_ui.adapter.PictureAdapter
import com.draneria.common_ui.databinding.ActivityPictureBinding
import com.draneria.common_ui.model.PictureEntity

class PictureActivity : AppCompatActivity() {

    private var _binding:ActivityPictureBinding? = null

    private val binding get() = checkNotNull(_binding)

    /**
     * Zero-based index of the first page shown; stays 0 when the extras carry no position.
     */
    private var position = 0

    private val adapter = PictureAdapter(R.layout.adapter_picture)

    /**
     * Handed to the adapter through setList, so it must be filled before initAdapter runs.
     */
    private var pictureList = arrayListOf<PictureEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        JZUtils.hideSystemUI(this)
        initData()
    }

    private fun initData() {
        //加入需要展示到界面上的图片列表
        intent.extras?.let {
            // The list is replaced only when the array is present, and every element must be a
            // PictureEntity or the cast throws.
            it.getParcelableArray("pictureEntity")?.let { p ->
                //先清空以前所有元素
                pictureList.clear()
                //然后将传递过来的元素加入到列表中
                pictureList.addAll(p.map { parcelable -> parcelable as PictureEntity })
            }
            //传递过来第一显示第几个图片
            position = it.getInt("position")
        }
        binding.ivbBack.setOnClickListener { finish() }
        initAdapter()
    }


    private fun initAdapter() {
        var mPosition = 0
        //设置适配器
        adapter.setList(pictureList)
        //设置预加载个数
        binding.vpImg.offscreenPageLimit = 2
        // ViewPager2's first child is its internal RecyclerView; removing its item animator stops
        // change animations when pages rebind.
        binding.vpImg.getChildAt(0).run {
            this as RecyclerView
            itemAnimator = null
        }
        // The adapter is attached before currentItem is set, so the jump to position has pages to
        // land on.
        binding.vpImg.adapter = adapter
        //设置第一图片显示位置
        binding.vpImg.currentItem = position
        //显示第几个图片内容
        binding.tvNum.text = "${position + 1}/${pictureList.size}"
        binding.vpImg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPosition = position
                // Switching pages stops any video started on the previous page.
                if (Jzvd.CURRENT_JZVD != null) {
                    //销毁播放器
                    Jzvd.releaseAllVideos()
                }

                // Converts the zero-based index to one-based: page 0 of 5 items shows 1/5.
                binding.tvNum.text = "${position + 1}/${pictureList.size}"
            }
        })
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the activity leaves the foreground.
        if (Jzvd.CURRENT_JZVD != null) {
            //销毁播放器
            Jzvd.releaseAllVideos()
        }
    }

    companion object {
        /**
         * Writes the same keys that initData reads, and position defaults to the first item.
         */
        fun getParams(pictureEntity: List<PictureEntity>, position: Int = 0): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArray(
                "pictureEntity",
                pictureEntity.toTypedArray()
            )
            bundle.putInt("position", position)
            return bundle
        }
    }
}
