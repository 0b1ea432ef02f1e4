/*
 * Declares every backend call as a Retrofit endpoint. Each method maps to one POST script,
 * resolved against the Retrofit base URL, so paths must stay relative with no leading slash. Each
 * returns an unexecuted Call whose JSON reply Gson turns into the named response class. Most
 * requests are form-encoded, with each @Field becoming one form key; the image uploads are
 * multipart. Requests name their subject in three ways, by email, by user_id or by a record id, so
 * check which one each method expects. A Call runs only when execute or enqueue is invoked, and a
 * Call instance may run once; clone it to retry.
 */
package app.api;

import app.api.response.AttendanceResponse;
import app.api.response.OrderListResponse;
import app.api.response.CompanyListResponse;
import app.api.response.VisitListResponse;
import app.api.response.ExpenseListResponse;
import app.api.response.HighlightsResponse;
import app.api.response.LoginResponse;
import app.api.response.ProductListResponse;
import app.api.response.ProfileResponse;
import app.api.response.StatusResponse;
import app.api.response.TaskListResponse;
import app.api.response.WorkAnswerResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

  /**
   * Sends the email plus current and confirm password values; the reply is only a StatusResponse,
   * with no profile data.
   */
  @POST("update_password.php")
  @FormUrlEncoded
  Call<StatusResponse> updatePassword(
                  @Field("email") String email,
                  @Field("current_password") String currentPassword,
                  @Field("confirm_password") String confirmPassword);

  @POST("get_product_list.php")
  @FormUrlEncoded
  Call<ProductListResponse> getProductList(@Field("product_name") String productName);

  /**
   * Company lookup scoped to the caller's email and narrowed by company_name.
   */
  @POST("team_get_company_list.php")
  @FormUrlEncoded
  Call<CompanyListResponse> getCompanyList(
                  @Field("email") String email,
                  @Field("company_name") String companyName);

  /**
   * Exchanges email and password for a LoginResponse; both values travel as plain form fields in
   * the POST body.
   */
  @POST("team_login.php")
  @FormUrlEncoded
  Call<LoginResponse> login(
                  @Field("email") String email,
                  @Field("password") String password);

  /**
   * Takes the same email and password pair as login but yields only a StatusResponse.
   */
  @POST("team_get_active_users.php")
  @FormUrlEncoded
  Call<StatusResponse> getActiveUsers(
                  @Field("email") String email,
                  @Field("password") String password);

  /**
   * The profile is fetched by email, while attendance, work answers, highlights and tasks below
   * are fetched by user_id.
   */
  @POST("get_user_profile.php")
  @FormUrlEncoded
  Call<ProfileResponse> getUserProfile(@Field("email") String email);

  @POST("team_get_attendance.php")
  @FormUrlEncoded
  Call<AttendanceResponse> getAttendance(@Field("user_id") String userId);

  @POST("team_get_work_answer.php")
  @FormUrlEncoded
  Call<WorkAnswerResponse> getWorkAnswers(@Field("user_id") String userId);

  @POST("team_get_highlights.php")
  @FormUrlEncoded
  Call<HighlightsResponse> getHighlights(@Field("user_id") String userId);

  /**
   * Records a work category at a position; latitude and longitude are passed as Strings, so the
   * caller formats the numbers.
   */
  @POST("team_add_work_answer.php")
  @FormUrlEncoded
  Call<WorkAnswerResponse> addWorkAnswer(
                  @Field("user_id") String userId,
                  @Field("work_category") String workCategory,
                  @Field("latitude") String latitude,
                  @Field("longitude") String longitude);

  @POST("team_get_tasks_new.php")
  @FormUrlEncoded
  Call<TaskListResponse> getNewTasks(@Field("user_id") String userId);

  @POST("team_get_tasks_completed.php")
  @FormUrlEncoded
  Call<TaskListResponse> getCompletedTasks(@Field("user_id") String userId);

  /**
   * Identifies the task only by task_id; the reply is parsed as a TaskListResponse rather than a
   * StatusResponse.
   */
  @POST("team_update_task_status.php")
  @FormUrlEncoded
  Call<TaskListResponse> updateTaskStatus(@Field("task_id") String taskId);

  /**
   * Multipart upload: the file part carries its own form name and filename inside the
   * MultipartBody.Part, while user_id is sent as a separate named text part built from a
   * RequestBody.
   */
  @POST("update_profile_picture.php")
  @Multipart
  Call<StatusResponse> updateProfilePicture(@Part MultipartBody.Part profilePicture, @Part("user_id") RequestBody userId);

  @POST("team_get_party_visit.php")
  @FormUrlEncoded
  Call<VisitListResponse> getPartyVisits(@Field("email") String email);

  /**
   * Adding a visit sends the caller's email and the current coordinates; updating one, below, keys
   * on the visit id and sends no coordinates.
   */
  @POST("team_add_party_visit.php")
  @FormUrlEncoded
  Call<StatusResponse> addPartyVisit(
                  @Field("email") String email,
                  @Field("company_name") String companyName,
                  @Field("company_person") String companyPerson,
                  @Field("person_designation") String personDesignation,
                  @Field("person_contact") String personContact,
                  @Field("visit_category") String visitCategory,
                  @Field("more_details") String moreDetails,
                  @Field("latitude") String latitude,
                  @Field("longitude") String longitude);

  @POST("team_update_party_visit.php")
  @FormUrlEncoded
  Call<StatusResponse> updatePartyVisit(
                  @Field("id") String id,
                  @Field("company_name") String companyName,
                  @Field("company_person") String companyPerson,
                  @Field("person_designation") String personDesignation,
                  @Field("person_contact") String personContact,
                  @Field("visit_category") String visitCategory,
                  @Field("more_details") String moreDetails);

  @POST("team_add_order_new.php")
  @FormUrlEncoded
  Call<StatusResponse> addOrder(
                  @Field("company_id") String companyId,
                  @Field("added_by") String addedBy,
                  @Field("product1_id") String product1Id,
                  @Field("product1_qty") String product1Qty,
                  @Field("product2_id") String product2Id,
                  @Field("product2_qty") String product2Qty,
                  @Field("product3_id") String product3Id,
                  @Field("product3_qty") String product3Qty,
                  @Field("product4_id") String product4Id,
                  @Field("product4_qty") String product4Qty,
                  @Field("product5_id") String product5Id,
                  @Field("product5_qty") String product5Qty,
                  @Field("product6_id") String product6Id,
                  @Field("product6_qty") String product6Qty,
                  @Field("product7_id") String product7Id,
                  @Field("product7_qty") String product7Qty,
                  @Field("product8_id") String product8Id,
                  @Field("product8_qty") String product8Qty,
                  @Field("product9_id") String product9Id,
                  @Field("product9_qty") String product9Qty,
                  @Field("product10_id") String product10Id,
                  @Field("product10_qty") String product10Qty,
                  @Field("selected_transport") String selectedTransport,
                  @Field("selected_payment") String selectedPayment,
                  @Field("remarks") String remarks);

  /**
   * Same slot layout as addOrder, but the order is identified by id and no added_by field is sent;
   * argument order must match exactly, since all twenty-five parameters are Strings and a swap
   * still compiles.
   */
  @POST("team_update_order_new.php")
  @FormUrlEncoded
  Call<StatusResponse> updateOrder(
                  @Field("id") String id,
                  @Field("company_id") String companyId,
                  @Field("product1_id") String product1Id,
                  @Field("product1_qty") String product1Qty,
                  @Field("product2_id") String product2Id,
                  @Field("product2_qty") String product2Qty,
                  @Field("product3_id") String product3Id,
                  @Field("product3_qty") String product3Qty,
                  @Field("product4_id") String product4Id,
                  @Field("product4_qty") String product4Qty,
                  @Field("product5_id") String product5Id,
                  @Field("product5_qty") String product5Qty,
                  @Field("product6_id") String product6Id,
                  @Field("product6_qty") String product6Qty,
                  @Field("product7_id") String product7Id,
                  @Field("product7_qty") String product7Qty,
                  @Field("product8_id") String product8Id,
                  @Field("product8_qty") String product8Qty,
                  @Field("product9_id") String product9Id,
                  @Field("product9_qty") String product9Qty,
                  @Field("product10_id") String product10Id,
                  @Field("product10_qty") String product10Qty,
                  @Field("selected_transport") String selectedTransport,
                  @Field("selected_payment") String selectedPayment,
                  @Field("remarks") String remarks);

  /**
   * The three order lists are split by status and are all keyed by user_id, unlike the expense
   * lists below, which use email.
   */
  @POST("team_get_orders_new.php")
  @FormUrlEncoded
  Call<OrderListResponse> getNewOrders(@Field("user_id") String userId);

  @POST("team_get_orders_pending.php")
  @FormUrlEncoded
  Call<OrderListResponse> getPendingOrders(@Field("user_id") String userId);

  @POST("team_get_orders_approved.php")
  @FormUrlEncoded
  Call<OrderListResponse> getApprovedOrders(@Field("user_id") String userId);

  /**
   * Creates an expense from text fields only, with amount as a String; images go through the
   * separate numbered upload calls, which need the expense id.
   */
  @POST("team_add_expense.php")
  @FormUrlEncoded
  Call<StatusResponse> addExpense(
                  @Field("email") String email,
                  @Field("expense_name") String expenseName,
                  @Field("amount") String amount,
                  @Field("description") String description);

  /**
   * Deletes by record id, and the reply is parsed as an ExpenseListResponse.
   */
  @POST("team_delete_expense.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> deleteExpense(@Field("id") String expenseId);

  @POST("team_get_expense_approved.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> getApprovedExpenses(@Field("email") String email);

  @POST("team_get_expense_pending.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> getPendingExpenses(@Field("email") String email);

  @POST("team_get_expense_rejected.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> getRejectedExpenses(@Field("email") String email);

  /**
   * Each of the three image slots has its own remove script; the number in the method name picks
   * the slot, and the record is named by the form key id.
   */
  @POST("team_remove_expense_image1.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> removeExpenseImage1(@Field("id") String expenseId);

  @POST("team_remove_expense_image2.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> removeExpenseImage2(@Field("id") String expenseId);

  @POST("team_remove_expense_image3.php")
  @FormUrlEncoded
  Call<ExpenseListResponse> removeExpenseImage3(@Field("id") String expenseId);

  /**
   * Upload counterparts of the remove calls above, but multipart and keyed by expense_id rather
   * than id; the image part brings its own name and filename.
   */
  @POST("team_update_expense_image1.php")
  @Multipart
  Call<StatusResponse> uploadExpenseImage1(@Part MultipartBody.Part expImage, @Part("expense_id") RequestBody expenseId);

  @POST("team_update_expense_image2.php")
  @Multipart
  Call<StatusResponse> uploadExpenseImage2(@Part MultipartBody.Part expImage, @Part("expense_id") RequestBody expenseId);

  @POST("team_update_expense_image3.php")
  @Multipart
  Call<StatusResponse> uploadExpenseImage3(@Part MultipartBody.Part expImage, @Part("expense_id") RequestBody expenseId);
}
