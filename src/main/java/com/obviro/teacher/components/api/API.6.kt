package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.ClazzOrderRewardCoinPopupQuery
import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.library.api.ClazzPointRecordsQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ClazzPointTasksQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.ConfirmClazzPointUpgradeMutation
import com.obviro.library.api.ConfirmPointStrategyPopupMutation
import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.DeleteInspirationCollectionMutation
import com.obviro.library.api.DeleteInspirationTopicMutation
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.IndexPointRankListPopupQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.api.RankRewardCoinsQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.UpdateTopicCollectionsMutation
import com.obviro.library.api.UpgradeStrategyQuery
import com.obviro.library.api.type.ChargeCoinsInput
import com.obviro.library.api.type.ConfirmClazzPointUpgradePopupInput
import com.obviro.library.api.type.ConfirmPointStrategyPopupInput
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.DeleteCollectionInput
import com.obviro.library.api.type.DeleteTopicInput
import com.obviro.library.api.type.ExportHabitClockStatisticsInput
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import io.reactivex.Observable

/**
 * Shared stateless entry point for the teacher-side GraphQL calls. Each method builds one
 * generated operation, wraps the ApolloCall with Rx2Apollo and emits only the response's data()
 * object, so GraphQL errors() and other response fields never reach callers.
 */
object API {
    /**
     * Every method dereferences this, so calling any of them before it is assigned throws
     * UninitializedPropertyAccessException on the calling thread, before an Observable is
     * returned.
     */
    private lateinit var apolloClient: ApolloClient

    fun createTopicCollections(input: CreateTopicCollectionsInput): Observable<CreateTopicCollectionsMutation.Data> {
        val mutation = CreateTopicCollectionsMutation
                .builder()
                .input(input)
                .build()
        // The request is sent only when the returned Observable is subscribed. If data() is null,
        // RxJava 2's map rejects the null and the stream ends with a NullPointerException instead
        // of emitting, so subscribers must handle onError for that case too.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    fun deleteTopic(id: String): Observable<DeleteInspirationTopicMutation.Data> {
        // The id is the only field of the input. The mutation's result is emitted as data(), and
        // the topic is not checked locally before the request.
        val deleteInspirationTopicInput = DeleteTopicInput.builder()
                .id(id).build()
        val deleteInspirationTopicMutation = DeleteInspirationTopicMutation
                .builder()
                .input(deleteInspirationTopicInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(deleteInspirationTopicMutation))
                .map { it.data() }
    }

    fun deleteCollection(id: String): Observable<DeleteInspirationCollectionMutation.Data> {
        // Same pattern as deleteTopic, but it builds a DeleteCollectionInput, so topic and
        // collection ids go to different mutations.
        val deleteInspirationCollectionInput = DeleteCollectionInput.builder()
                .id(id).build()
        val deleteInspirationCollectionMutation = DeleteInspirationCollectionMutation
                .builder()
                .input(deleteInspirationCollectionInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(deleteInspirationCollectionMutation))
                .map { it.data() }
    }

    fun updateTopicCollections(input: UpdateTopicCollectionsInput): Observable<UpdateTopicCollectionsMutation.Data> {
        val mutation = UpdateTopicCollectionsMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }
    /**
     * Only the id is sent. The export's result comes back inside the mutation data rather than as
     * a separate download here.
     */
    fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data> {
        val exportHabitClockStatisticsInput = ExportHabitClockStatisticsInput
                .builder()
                .id(id)
                .build()
        val exportHabitClockStatisticsMutation = ExportHabitClockStatisticsMutation
                .builder()
                .input(exportHabitClockStatisticsInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(exportHabitClockStatisticsMutation))
                .map { it.data() }
    }
    fun updateHabitClock(input: UpdateHabitClockInput): Observable<UpdateHabitClockMutation.Data> {
        val updateHabitClockMutation = UpdateHabitClockMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(updateHabitClockMutation))
                .map { it.data() }
    }
    fun getClazzPointTask(clazzId: String): Observable<ClazzPointTasksQuery.Data> {
        val clazzPointTasksQuery = ClazzPointTasksQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointTasksQuery))
                .map { it.data() }

    }

    /**
     * clazzId and termId are both plain Strings, so swapping them compiles without error. The
     * order of the builder calls does not matter, because each one sets a named variable.
     */
    fun getClazzPointStatistics(clazzId: String, termId: String): Observable<ClazzPointStatisticsQuery.Data> {
        val clazzPointStatisticsQuery = ClazzPointStatisticsQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointStatisticsQuery))
                .map { it.data() }
    }

    fun getClazzPointRecords(clazzId: String, termId: String): Observable<ClazzPointRecordsQuery.Data> {
        val clazzPointRecordsQuery = ClazzPointRecordsQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointRecordsQuery))
                .map { it.data() }
    }

    fun getClazzPointUpgrade(clazzId: String, termId: String): Observable<ClazzPointUpgradeQuery.Data> {
        val clazzPointUpgradeQuery = ClazzPointUpgradeQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointUpgradeQuery))
                .map { it.data() }
    }

    /**
     * The clazz and term pair goes inside one ConfirmClazzPointUpgradePopupInput object rather
     * than as separate variables, unlike the matching getClazzPointUpgrade query.
     */
    fun comfirmClazzPointUpgrade(clazzId: String, termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data> {
        val confirmClazzPointUpgradeInput = ConfirmClazzPointUpgradePopupInput.builder().termId(termId).clazzId(clazzId).build()
        val confirmClazzPointUpgradeMutation = ConfirmClazzPointUpgradeMutation.builder().input(confirmClazzPointUpgradeInput).build()
        return Rx2Apollo.from(apolloClient.mutate(confirmClazzPointUpgradeMutation))
                .map { it.data() }
    }

    fun getTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data> {
        val teacherCoinTotalQuery = TeacherCoinTotalQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(teacherCoinTotalQuery))
                .map { it.data() }
    }

    /**
     * Scoped to one clazz. getTeacherCoinTotal takes no arguments and relies on whatever identity
     * the client sends.
     */
    fun getTeacherCoinPopupStatus(
            clazzId:String
    ): Observable<TeacherCoinPopupStatusQuery.Data> {
        val teacherCoinPopupStatusQuery = TeacherCoinPopupStatusQuery
                .builder()
                .clazzId(clazzId)
                .build()
        return Rx2Apollo.from(apolloClient.query(teacherCoinPopupStatusQuery))
                .map { it.data() }
    }

    fun getCloverAvailableRecords(
            clazzId:String
    ): Observable<TeacherAvailableCoinRecordsQuery.Data> {
        val teacherAvailableCoinRecordsQuery = TeacherAvailableCoinRecordsQuery
                .builder()
                .clazzId(clazzId)
                .build()

        return Rx2Apollo.from(apolloClient.query(teacherAvailableCoinRecordsQuery))
                .map { it.data() }
    }

    /**
     * Both ids are wrapped into a single ChargeCoinsInput. coinRecordId is sent exactly as given,
     * so the caller supplies the record id, for example from the records returned by
     * getCloverAvailableRecords.
     */
    fun chargeCoins(clazzId: String, coinRecordId: String): Observable<ChargeCoinsMutation.Data> {
        val chargeCoinsInput = ChargeCoinsInput.builder()
                .clazzId(clazzId)
                .coinRecordId(coinRecordId)
                .build()

        val chargeCoinsMutation=ChargeCoinsMutation
                .builder()
                .input(chargeCoinsInput)
                .build()

        return Rx2Apollo.from(apolloClient.mutate(chargeCoinsMutation))
                .map { it.data() }
    }


    /**
     * 班级积分兑换入口
     */
    fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data> {
        val pointEntranceQuery = PointEntranceQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(pointEntranceQuery))
                .map { it.data() }
    }

    /**
     * 积分商城配置
     */
    fun getPointShopConfig(): Observable<PointShopConfigQuery.Data> {
        val pointShopConfigQuery = PointShopConfigQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(pointShopConfigQuery))
                .map { it.data() }
    }

    fun getCoinPeriod(): Observable<CoinPeriodQuery.Data> {
        val coinsPeriodQuery = CoinPeriodQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(coinsPeriodQuery))
                .map { it.data() }
    }
    /**
     * Sent as a mutation, not a query, so each subscription sends the confirmation again.
     */
    fun confirmPointStrategyPopup(clazzId:String): Observable<ConfirmPointStrategyPopupMutation.Data>{
        val confirmPointStrategyPopupInput = ConfirmPointStrategyPopupInput.builder().clazzId(clazzId).build()
        val confirmPointStrategyPopupMutation=ConfirmPointStrategyPopupMutation.builder().input(confirmPointStrategyPopupInput).build()
        return Rx2Apollo.from(apolloClient.mutate(confirmPointStrategyPopupMutation))
                .map { it.data() }
    }
    fun getUpgradeStrategy(clazzId: String):Observable<UpgradeStrategyQuery.Data>{
        val upgradeStrategyQuery = UpgradeStrategyQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(upgradeStrategyQuery))
                .map { it.data() }
    }
    /**
     * 积分本周、上周排行榜（列表）
     */
    fun getPointRankList(clazzId:String,isLastWeek:Boolean=false): Observable<PointRankListQuery.Data> {
        // isLastWeek defaults to false, so a call with only clazzId requests the current week's
        // list.
        val pointRankListQuery = PointRankListQuery.builder().clazzId(clazzId).isLastWeek(isLastWeek).build()
        return Rx2Apollo.from(apolloClient.query(pointRankListQuery))
                .map { it.data() }
    }

    fun getClazzPointPopup(clazzId: String): Observable<ClazzPointPopupQuery.Data> {
        val classPointPopupQuery = ClazzPointPopupQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(classPointPopupQuery))
                .map { it.data() }
    }

    fun getIndexPointRankListPopup(clazzId: String): Observable<IndexPointRankListPopupQuery.Data> {
        val indexPointRankListPopupQuery = IndexPointRankListPopupQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(indexPointRankListPopupQuery))
                .map { it.data() }
    }

    fun getRankRewardCoinPopupStatus(clazzId: String): Observable<RankRewardCoinPopupStatusQuery.Data> {
        val rankRewardCoinPopupStatusQuery = RankRewardCoinPopupStatusQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(rankRewardCoinPopupStatusQuery))
                .map { it.data() }
    }

    fun getRankRewardCoins(clazzId: String,termId: String): Observable<RankRewardCoinsQuery.Data> {
        val rankRewardCoinsQuery = RankRewardCoinsQuery.builder().clazzId(clazzId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(rankRewardCoinsQuery))
                .map { it.data() }
    }

    /**
     * Cursor-style paging arguments, all optional and passed to the builder unchanged. A null
     * value leaves that argument unset in the request. For example, getPointGifts(firstCount = 20)
     * asks for the first 20 gifts, and getPointGifts("x", 20) asks for the 20 after cursor "x".
     * Named arguments are needed for before_id and lastCount, because the parameter order is
     * after, first, before, last.
     */
    fun getPointGifts(after_id:String?=null,  firstCount:Int?=null, before_id:String?=null, lastCount:Int?=null): Observable<PointGiftsQuery.Data> {
        val pointGiftsQuery = PointGiftsQuery
                .builder()
                .first(firstCount)
                .after(after_id)
                .before(before_id)
                .last(lastCount)
                .build()
        return Rx2Apollo.from(apolloClient.query(pointGiftsQuery))
                .map { it.data() }
    }

    /**
     * Takes clazzId first but passes termId to the builder first. Only the named builder setters
     * decide which value goes where.
     */
    fun getClazzOrderRewardCoinPopup(clazzId:String, termId:String): Observable<ClazzOrderRewardCoinPopupQuery.Data>{
        val clazzOrderRewardCoinPopupQuery = ClazzOrderRewardCoinPopupQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzOrderRewardCoinPopupQuery))
                .map { it.data() }
    }

}
