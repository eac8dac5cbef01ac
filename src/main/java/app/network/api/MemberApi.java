package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.bean.PatientCardGroupByHosp;

import d.a.m;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberApi {

    @GET("/api/Member/GetDefaultMember")
    m<HttpResult<Member>> getDefaultMember();

    /**
     * Results come grouped by hosp for the given memId.
     */
    @GET("/api/Member/GetMebGroupPatientnos")
    m<HttpResult<List<PatientCardGroupByHosp>>> getMemberPatientNos(@Query("memId") int memberId);

    /**
     * The patientNo argument is sent under the form key NoCard.
     */
    @FormUrlEncoded
    @POST("/api/Member/AddMebPatientno")
    m<HttpResult<Boolean>> addMemberPatientNo(@Field("MemId") int memberId,
                                                              @Field("HospId") int hospId,
                                                              @Field("NoCard") String patientNo);

    /**
     * modifyMember sends MemId, while addMember sends MemberId. The other nine keys are the same,
     * so keep both lists in step.
     */
    @FormUrlEncoded
    @POST("/api/Member/ModifyMember")
    m<HttpResult<Integer>> modifyMember(@Field("MemId") int memId,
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
     * Same fields as modifyMember except the first key, which is MemberId here.
     */
    @FormUrlEncoded
    @POST("/api/Member/AddMember")
    m<HttpResult<Integer>> addMember(@Field("MemberId") int memberId,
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
     * These keys are lowercase (memberId, noId), unlike the capitalised keys in addMember and
     * modifyMember.
     */
    @FormUrlEncoded
    @POST("/api/Member/DeleteMember")
    m<HttpResult<Boolean>> deleteMember(@Field("memberId") int memberId);


    /**
     * noId receives patientNoInfoId, not the patient number string.
     */
    @FormUrlEncoded
    @POST("/api/Member/DeleteMebPatientno")
    m<HttpResult<Boolean>> deleteMemberPatientNo(@Field("noId") int patientNoInfoId);

    /**
     * The path begins with lowercase setDefaultMebPatientno; keep that spelling.
     */
    @FormUrlEncoded
    @POST("/api/Member/setDefaultMebPatientno")
    m<HttpResult<Boolean>> setDefaultPatientNo(@Field("noId") int patientNoInfoId);

    @FormUrlEncoded
    @POST("/api/Member/SetDefaultMember")
    m<HttpResult<Boolean>> setDefaultMember(@Field("memberId") int memberId);


    @GET("/api/Member/GetMember")
    m<HttpResult<Member>> getMember(@Query("memberId") int memberId);


    @GET("/api/Member/GetMembers")
    m<HttpResult<List<Member>>> getMembers(@Query("userId") int userId);

    @GET("/api/Member/GetMebPatientnoCount")
    m<HttpResult<Integer>> getPatientNoCount(@Query("memberId") int memberId);
}
