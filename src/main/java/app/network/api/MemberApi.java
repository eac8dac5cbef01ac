/*
 * Retrofit service for family members and their hospital patient numbers. It covers reading
 * members, adding, modifying or deleting them, setting defaults, and managing patient-number
 * records. Posts are form-encoded and queries use GET. Each call returns an Observable of
 * HttpResult, and field-key casing differs from call to call, so keys must be copied exactly.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.bean.PatientCardGroupByHosp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberApi {

    /**
     * Takes no arguments.
     */
    @GET("/api/Member/GetDefaultMember")
    Observable<HttpResult<Member>> getDefaultMember();

    /**
     * The Java memberId is sent under the key memId.
     */
    @GET("/api/Member/GetMebGroupPatientnos")
    Observable<HttpResult<List<PatientCardGroupByHosp>>> getMemberPatientNos(@Query("memId") int memberId);

    /**
     * Capitalised keys: MemId, HospId, and NoCard, which carries patientNo.
     */
    @FormUrlEncoded
    @POST("/api/Member/AddMebPatientno")
    Observable<HttpResult<Boolean>> addMemberPatientNo(@Field("MemId") int memberId,
                                                              @Field("HospId") int hospId,
                                                              @Field("NoCard") String patientNo);

    /**
     * Sends ten fields, with MemId naming the member to change. A null String argument is omitted
     * by Retrofit instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/api/Member/ModifyMember")
    Observable<HttpResult<Integer>> modifyMember(@Field("MemId") int memId,
                                                        @Field("MemName") String memName,
                                                        @Field("MemRelation") int relationShip,
                                                        @Field("UserId") int userId,
                                                        @Field("MemCard") String memCard,
                                                        @Field("MemSex") int memSex,
                                                        @Field("MemTel") String tel,
                                                        @Field("Birthday") String birthday,
                                                        @Field("Address") String address,
                                                        @Field("GuardianName") String guardianName);

    /**
     * Same fields as modifyMember, except the id goes out as MemberId instead of MemId.
     */
    @FormUrlEncoded
    @POST("/api/Member/AddMember")
    Observable<HttpResult<Integer>> addMember(@Field("MemberId") int memberId,
                                                     @Field("MemName") String memName,
                                                     @Field("MemRelation") int relationShip,
                                                     @Field("UserId") int userId,
                                                     @Field("MemCard") String memCard,
                                                     @Field("MemSex") int memSex,
                                                     @Field("MemTel") String tel,
                                                     @Field("Birthday") String birthday,
                                                     @Field("Address") String address,
                                                     @Field("GuardianName") String guardianName

    );

    /**
     * The key here is lowercase memberId, unlike MemId and MemberId above.
     */
    @FormUrlEncoded
    @POST("/api/Member/DeleteMember")
    Observable<HttpResult<Boolean>> deleteMember(@Field("memberId") int memberId);


    /**
     * noId is the id of one patient-number record, not a member id.
     */
    @FormUrlEncoded
    @POST("/api/Member/DeleteMebPatientno")
    Observable<HttpResult<Boolean>> deleteMemberPatientNo(@Field("noId") int patientNoInfoId);

    /**
     * Same noId key as the delete call. The path spells setDefaultMebPatientno with a lowercase s.
     */
    @FormUrlEncoded
    @POST("/api/Member/setDefaultMebPatientno")
    Observable<HttpResult<Boolean>> setDefaultPatientNo(@Field("noId") int patientNoInfoId);

    /**
     * Lowercase memberId form key.
     */
    @FormUrlEncoded
    @POST("/api/Member/SetDefaultMember")
    Observable<HttpResult<Boolean>> setDefaultMember(@Field("memberId") int memberId);


    /**
     * Fetches a single Member by id through the query string.
     */
    @GET("/api/Member/GetMember")
    Observable<HttpResult<Member>> getMember(@Query("memberId") int memberId);


    /**
     * Lists members by userId rather than by member id.
     */
    @GET("/api/Member/GetMembers")
    Observable<HttpResult<List<Member>>> getMembers(@Query("userId") int userId);

    /**
     * Returns how many patient numbers the member has.
     */
    @GET("/api/Member/GetMebPatientnoCount")
    Observable<HttpResult<Integer>> getPatientNoCount(@Query("memberId") int memberId);
}
