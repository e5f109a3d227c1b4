package com.obviro.teacher.home.book.banner

/**
 * The no-argument forms use the implementer's default interval.
 */
interface Carouselable {

    /**
     * 开始轮播（采用默认值）
     */
    fun startCarousel()

    /**
     * 停止轮播
     */
    fun stopCarousel()

    /**
     * 暂停轮播
     *
     * @param millis 暂停时间（毫秒）
     */
    fun pauseCarousel(millis: Long)

    /**
     * 暂停轮播（采用默认值）
     */
    fun pauseCarousel()
}
