/*
 * Keeps per-class, per-kind and app-wide state in Hawk key-value storage. Each key is built by
 * putting ids into a fixed template, so a save and its matching get must use the same template to
 * reach the same entry. Class-scoped data mixes kindId and clazzId into one key, while select
 * terms and third-party apps use a single id. logOut wipes the whole store at once, including
 * drafts and cached media lists.
 */
package com.obviro.teacher.components.hawk

import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.camera.WifiAccount
import com.obviro.teacher.home.book.schedule.SelectClazzTerm
import com.obviro.teacher.home.cloudtr.RtasrData
import com.orhanobut.hawk.Hawk

object SpManager {
    //班级
    fun saveClazzSelectTerm(clazzId: String, selectClazzTerm: SelectClazzTerm) {
        // With clazzId "12" the key is "clazzId_12_select_term", so it cannot collide with the
        // "kind_" keys that saveKindClazzSelectTerm writes for a kind with the same id.
        Hawk.put("clazzId_${clazzId}_select_term", selectClazzTerm)
    }
    //班级
    fun getClazzSelectTerm(clazzId: String): SelectClazzTerm? {
        return Hawk.get<SelectClazzTerm>("clazzId_${clazzId}_select_term")
    }


    //院校
    fun saveKindClazzSelectTerm(kindId: String, selectClazzTerm: SelectClazzTerm) {
        Hawk.put("kind_${kindId}_select_term", selectClazzTerm)
    }
    //院校
    fun getKindClazzSelectTerm(kindId: String): SelectClazzTerm? {
        return Hawk.get<SelectClazzTerm>("kind_${kindId}_select_term")
    }


    //保存第三方应用列表(第三方应用)
    fun saveThirdAppEntracneDataList(kindId: String, data: ArrayList<EntranceData>) {
        // Shares the "kind_" prefix with the kind select term but has a different suffix, so both
        // entries live side by side for one kind.
        Hawk.put("kind_${kindId}_third_party_app", data)
    }

    fun getThirdAppEntracneDataList(kindId: String): ArrayList<EntranceData>? {
        return Hawk.get("kind_${kindId}_third_party_app")
    }


    //保存发布列表(发布)
    fun savePublishObjectList(list: ArrayList<PublishObject>?) {
        Hawk.put("publish_feed_object_list", list)
    }

    fun getPublishObjectList() = Hawk.get<ArrayList<PublishObject>>("publish_feed_object_list")


    //保存首页上方分类 图标入口(首页班级或院校上方图标)
    fun saveHomeIconEntracneDataList(kindId: String, clazzId: String, data: ArrayList<EntranceData>?) {
        // The key starts with the raw ids, so kind "3" and class "7" give "3_7_home_page_icon";
        // the order of the two arguments matters.
        Hawk.put("${kindId}_${clazzId}_home_page_icon", data)
    }

    fun getHomeIconEntracneDataList(kindId: String, clazzId: String) = Hawk.get<ArrayList<EntranceData>>("${kindId}_${clazzId}_home_page_icon")


    //保存草稿(院校或班级空间编辑)
    fun savePublishFeedObjectDraft(kindId: String, clazzId: String, data: PublishFeedObject?) {
        // Holds at most one draft per kind and class pair; saving again replaces the earlier
        // draft.
        Hawk.put("publish_feed_object_${kindId}_$clazzId", data)
    }

    fun getPublishFeedObjectDraft(kindId: String, clazzId: String) = Hawk.get<PublishFeedObject>("publish_feed_object_${kindId}_$clazzId")

    fun saveCameraWifiList(data: ArrayList<WifiAccount>?) {
        Hawk.put("camera_wifi_list", data)
    }

    fun getCameraWifiList() = Hawk.get<ArrayList<WifiAccount>>("camera_wifi_list")

    //保存活动选择的云端媒体缓存
    fun saveActivityPickCloudMedias(kindId: String, clazzId: String, list: ArrayList<Image>) {
        // This key differs from the current-selection key only by its suffix, so the cloud cache
        // and the current selection are stored separately for the same pair.
        Hawk.put("${kindId}_${clazzId}_activity_pick_cloud_medias", list)
    }

    fun getActivityPickCloudMedias(kindId: String, clazzId: String): ArrayList<Image>? {
        return Hawk.get("${kindId}_${clazzId}_activity_pick_cloud_medias")
    }

    fun deleteActivityPickCloudMedias(kindId: String, clazzId: String) {
        Hawk.delete("${kindId}_${clazzId}_activity_pick_cloud_medias")
    }

    //保存当前选择记录
    fun saveCurrentSelectedActivityMedias(kindId: String, clazzId: String, list: ArrayList<Image>) {
        Hawk.put("${kindId}_${clazzId}_activity_current_selected_medias", list)
    }

    fun getCurrentSelectedActivityMedias(kindId: String, clazzId: String): ArrayList<Image>? {
        return Hawk.get("${kindId}_${clazzId}_activity_current_selected_medias")
    }

    /**
     * Reads the stored list before deleting it, so the caller gets the selection once and a later
     * get finds nothing.
     */
    fun deleteCurrentSelectedMedias(kindId: String, clazzId: String): ArrayList<Image>? {
        val list = Hawk.get<ArrayList<Image>>("${kindId}_${clazzId}_activity_current_selected_medias")
        Hawk.delete("${kindId}_${clazzId}_activity_current_selected_medias")
        return list
    }

    //保存语音草稿
    fun saveRtasrDataDraft(id: String, data: RtasrData) {
        Hawk.put("rtasr_data_$id", data)
    }

    fun getRtasrDataDraft(id: String) = Hawk.get<RtasrData>("rtasr_data_$id")

    fun logOut() {
        // Clears every Hawk key, including entries not written through this object.
        Hawk.deleteAll()
    }
}
