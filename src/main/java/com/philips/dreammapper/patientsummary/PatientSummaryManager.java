/*
 * Fetches seven-day patient sleep summaries over Volley and pages through them, newest first.
 * getPatientSummary records the mode and listener, builds the URL from the current paging state
 * and queues a GET. handleResponse turns the JSON into a SleepSummaryResponse via
 * getSummariesFromPCM, stores pages in the static graphDataList and reports to the listener.
 * displayedGraphDataIndex is one past the page on screen, and the static queries and
 * getStoredPatientSummary read and move it. Errors become listener failures, a logout, or a
 * re-login whose success repeats the same request.
 */
package com.philips.dreammapper.patientsummary;

import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.philips.dreammapper.communication.BaseRequestManager;
import com.philips.dreammapper.models.RespironicsUser;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DateFormatUtils;
import unnamed.DayDate;
import unnamed.DayRecord;
import unnamed.Endpoint;
import unnamed.JsonParser;
import unnamed.JsonRequest;
import unnamed.JsonSerializer;
import unnamed.Logger;
import unnamed.LoginListener;
import unnamed.LoginManager;
import unnamed.NetworkResponse;
import unnamed.SleepSummaryResponse;
import unnamed.SummaryItem;
import unnamed.SummarySection;
import unnamed.UserBuilder;
import unnamed.VolleySingleton;

public class PatientSummaryManager extends BaseRequestManager implements LoginListener {
	/**
	 * Latest CURRENT_DATA result; because it is static, every instance shares it until
	 * deleteCachedPatienSummary clears it.
	 */
	private static SleepSummaryResponse cachedSleepDataSummary;
	/**
	 * Receives the outcome of the current request; kept so that a retry after re-login reports to
	 * the same caller.
	 */
	private PatientSummaryListener patientSummaryListener;
	/**
	 * Mode of the most recent request; getUrl, handleResponse and the login retry all read it.
	 */
	private PatientSummary patientSummary;
	/**
	 * Older page most recently appended to graphDataList.
	 */
	private static SleepSummaryResponse cachedGraphSleepDataSummary;
	/**
	 * Loaded pages with index 0 newest; each later entry holds the seven days before the previous
	 * one. Rebuilt on every CURRENT_DATA response.
	 */
	private static List<SleepSummaryResponse> graphDataList;
	/**
	 * One past the position of the displayed page, so 1 means page 0 is shown.
	 */
	private static int displayedGraphDataIndex;

	/**
	 * Orders days newest first, so the last element of a page's days is its oldest day; comparing
	 * the 10th with the 9th returns -1, which places the 10th first.
	 */
	private static final Comparator<DayRecord> SORT_BY_DATE_LAST_FIRST =
			new Comparator<DayRecord>() {
				@Override
				public int compare(DayRecord o1, DayRecord o2) {
					if (o1.getDate().isSameDay(o2.getDate())) {
						return 0;
					} else if (o1.getDate().isBefore(o2.getDate())) {
						return 1;
					} else {
						return -1;
					}
				}
			};

	public static void deleteCachedPatienSummary() {
		cachedSleepDataSummary = null;
	}

	public static SleepSummaryResponse getCachedPatientSummary() {
		return cachedSleepDataSummary;
	}

	/**
	 * True only when the displayed page is the last loaded one and its oldest day is at or before
	 * the therapy start time that getSummariesFromPCM stored in AppUtils.
	 */
	public static boolean isOldestDataShown() {
		if (graphDataList != null && graphDataList.size() > 0) {
			List<DayRecord> days =
					graphDataList.get(graphDataList.size() - 1).getDays();
			if (!days.isEmpty()) {
				if (graphDataList.size() <= displayedGraphDataIndex) {
					if (graphDataList.get(graphDataList.size() - 1)
							.getDays()
							.get(days.size() - 1)
							.getDate()
							.toMillis() <= AppUtils.therapyStartTime) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Page 0 is on screen exactly when the index is 1.
	 */
	public static boolean isNewestDataShown() {
		if (graphDataList != null) {
			if (displayedGraphDataIndex == 1) {
				return true;
			}
		}

		return false;
	}

	/**
	 * True when the next older page is already in graphDataList, so getStoredPatientSummary(1) can
	 * serve it without a request; for example, size 3 with index 2 gives true.
	 */
	public static boolean isDataAvailable() {
		if (graphDataList != null && graphDataList.size()>displayedGraphDataIndex) {
			return true;
		}
		 else {
			return false;
		}
	}

	/**
	 * Fills summaryResponse from the server JSON: it sets the import, therapy start and
	 * registration times, copies each day with its categories and details, and then appends the
	 * days. It also writes the therapy start and setting creation times into AppUtils.
	 */
	private void getSummariesFromPCM(SleepSummaryResponse summaryResponse, JSONObject jsonObject) {
		PatientSummaryJsonReponse pcmResponse = new JsonParser().fromJson(jsonObject.toString(), PatientSummaryJsonReponse.class);
		Logger.info("SM-Server", "Patient Summary response", jsonObject.toString());
		long therapyStartDate;
		long settingCreationDate;
		summaryResponse.setLatestImportTime(Long.parseLong(pcmResponse.latestImport.time));
		therapyStartDate = DateFormatUtils.parseToMillis(pcmResponse.therapyDataStartDate.date, AppUtils.formatter);
		settingCreationDate = DateFormatUtils.parseToMillis(pcmResponse.settingCreationDate.date, AppUtils.formatter);
		summaryResponse.setTherapyStartTime(therapyStartDate);
		summaryResponse.setSettingCreationTime(settingCreationDate);
		AppUtils.therapyStartTime = therapyStartDate;
		AppUtils.settingCreationTime = settingCreationDate;
		List<DayRecord> days = new ArrayList<DayRecord>();

		for (PatientSummaryJsonReponse.PatientSummary pcmSleepData : pcmResponse.summary) {

			DayRecord day = new DayRecord();
			// A summary without a date leaves that day's date unset.
			if (pcmSleepData.date != null) {
				day.setDate(DateFormatUtils.parseDateMillis(pcmSleepData.date.date, AppUtils.formatter));
			}

			List<SummarySection> sections = new ArrayList<SummarySection>();
			for (PatientSummaryJsonReponse.PatientSummary.Category pcmCategory : pcmSleepData.categories) {
				SummarySection summarySection = new SummarySection();
				summarySection.setDetailsTitle(pcmCategory.detailsTitle);
				summarySection.setTitle(pcmCategory.title);

				summarySection.setUnits(pcmCategory.units);
				summarySection.setValue(pcmCategory.value);

				List<SummaryItem> items = new ArrayList<SummaryItem>();
				for (PatientSummaryJsonReponse.PatientSummary.Category.Detail detail : pcmCategory.details) {
					SummaryItem summaryItem = new SummaryItem();
					summaryItem.setLabel(detail.label);

					summaryItem.setValueAndUnits(detail.valueAndUnits);
					items.add(summaryItem);
				}
				summarySection.setItems(items);
				sections.add(summarySection);
			}
			day.setSections(sections);
			days.add(day);
		}
		// Days before therapy start stay in the list but are hidden; for example, a day dated one
		// day before therapyStartDate gets setVisible(false).
		for (DayRecord day : days) {
			if (day.getDate().isBefore(new DayDate(therapyStartDate))) {
				Logger.debug("SM-Server", "Summary was before creation date");
				day.setVisible(false);
			}
			summaryResponse.getDays().add(day);
		}
	}

	@Override
	public Listener<JSONObject> getResponseListener() {
		// Volley calls this on success; all parsing and paging happen in handleResponse.
		return new Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				handleResponse(response);
			}
		};
	}

	@Override
	public JSONObject getRequestObject() {	
		// This is a GET request, so no body is sent.
		return null;
	}

	@Override
	public ErrorListener getErrorListener() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (patientSummaryListener == null)
					return;

				NetworkResponse networkResponse = volleyError.networkResponse;
				// Without an HTTP response there is no status to inspect, so the failure is
				// reported as 408.
				if (null == networkResponse) {
					patientSummaryListener.onPatientSummaryfailuer(HttpURLConnection.HTTP_CLIENT_TIMEOUT);
					Logger.error("SM-Detail", "Error Unknown");
					return;
				}

				// For these Volley error kinds, only 410, 401 and the logout code get their own
				// handling; any other status is reported as 408.
				if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError
						|| volleyError instanceof ServerError || volleyError instanceof NetworkError
						|| volleyError instanceof ParseError) {
					if (networkResponse.statusCode == HttpURLConnection.HTTP_GONE) {
						patientSummaryListener.onPatientSummaryfailuer(HttpURLConnection.HTTP_GONE);
					} else if (networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
						// on error go for reauthentication
						reauthentication();
					} else if (networkResponse.statusCode == AppConstants.LOGOUT_STATUS_CODE) {
						triggerLogout();
					} else {
						patientSummaryListener.onPatientSummaryfailuer(HttpURLConnection.HTTP_CLIENT_TIMEOUT);
					}
					return;
				}

				// For the remaining error kinds, 410 is passed through unchanged.
				if (networkResponse.statusCode == HttpURLConnection.HTTP_GONE) {
					patientSummaryListener.onPatientSummaryfailuer(HttpURLConnection.HTTP_GONE);
					return;
				}
				if (networkResponse.statusCode != HttpURLConnection.HTTP_PRECON_FAILED) {
					Logger.error("SM-Detail", "Http returned an error other than 401 or 412 - this should not happen ");
				}
				// A 412 whose body carries ErrorCode 2 is reported as success with an empty
				// SleepSummaryResponse.
				if (volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_PRECON_FAILED) {
					String errorJsonResponse = new String(volleyError.networkResponse.data);
					JsonSerializer serializer = new JsonSerializer();
					ErrorJsonResponse error = serializer.fromJson(errorJsonResponse,
							ErrorJsonResponse.class);

					// error code 2 means the patient has no data yet
					if (error != null && error.errorCode == 2) {
						Logger.debug("SM-Server", "Patient Summary Response: 412, with an error code of 2 - assuming no patient data");
						patientSummaryListener.onPatientSummarySuccess(new SleepSummaryResponse());
						return;
					}
				}
				// Any other status, including a 412 with a different error code, reaches the
				// listener unchanged unless it is 401 or the logout code.
				int statusCode = volleyError.networkResponse.statusCode;
				if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
					// on error go for reauthentication
					reauthentication();
				} else if (statusCode == AppConstants.LOGOUT_STATUS_CODE) {
					triggerLogout();
				} else {
					patientSummaryListener.onPatientSummaryfailuer(statusCode);
				}
			}
		};
	}

	/**
	 * Logs in again with the stored credentials, passing this manager as the LoginListener so that
	 * onLoginSuccess repeats the request. If the email or password is empty, it falls back to
	 * userRequestHandler.
	 */
	private void reauthentication() {
		UserBuilder userBuilder = new UserBuilder();
		RespironicsUser user = userBuilder.getCurrentUser();
		if (user != null && !TextUtils.isEmpty(user.useremail)
				&& !TextUtils.isEmpty(user.password)) {
			LoginManager loginManager = new LoginManager();
			loginManager.login(user.useremail,
					user.password.toCharArray(), this);
		} else {
			userRequestHandler();
		}
	}

	@Override
	public String getUrl() {
		StringBuilder builder = new StringBuilder(Endpoint.PULL.getPath());
			// Mock mode uses the bare endpoint path with no query parameters.
			if (AppConstants.IS_MOCK_MODE ) return builder.toString();
		// CURRENT_DATA asks for the latest seven days, with an empty endDate.
		if (patientSummary == PatientSummary.CURRENT_DATA)
			builder.append("&endDate=&numberOfDays=7&details=true");
		else if (patientSummary == PatientSummary.PREVIOUS_DATA && !graphDataList.isEmpty()) {
			// PREVIOUS_DATA sets endDate to the day after the oldest day of the last loaded page;
			// for example, if the oldest day is the 10th, endDate is the 11th.
			String endDate = null;
			List<DayRecord> days =
					graphDataList.get(graphDataList.size() - 1).getDays();
			if(!days.isEmpty()) {
				endDate = AppUtils.formatter.format(
				graphDataList.get(graphDataList.size() - 1).getDays()
						.get(days.size() - 1).getDate().plusDays(1));
		}

			builder.append("&endDate="+endDate+"&numberOfDays=7&details=true");
		}
		return  builder.toString();
	}

	@Override
	public int getMethodType() {
		return Request.Method.GET;

	}

	/**
	 * The URL is computed here, so it reflects graphDataList as it stands when the request is
	 * queued; a retry after login recomputes it.
	 */
	public void getPatientSummary(PatientSummaryListener summaryListener,PatientSummary summary) {
		patientSummary = summary;
		// those two listeners are needed, because we need to do reauthentication first,
		// so the call stack is as follows
		// 1.fail original one
		// 2.reauthenticate
		// 3.successful login
		// 4. sent original request
		// 5. if successful, return summaryListener, if not, error listener
		this.patientSummaryListener = summaryListener;
		JsonRequest jsonObjectRequest = new JsonRequest(getMethodType(), getUrl(), getRequestObject(), getResponseListener(),
				getErrorListener());
		VolleySingleton.getInstance().addToRequestQueue(jsonObjectRequest);
	}

	@Override
	public void handleResponse(JSONObject jsonObject) {
		SleepSummaryResponse summaryResponse = new SleepSummaryResponse();
		 // CURRENT_DATA restarts paging: the list is rebuilt with this response as page 0, and the
		 // index ends at 1. Even with no stored user, an empty response is cached and stored as
		 // page 0.
		 if(patientSummary == PatientSummary.CURRENT_DATA) {
			Logger.debug("SM-Server", "Pulling Patient Summary");
			graphDataList = new ArrayList<SleepSummaryResponse>();
			displayedGraphDataIndex = 0;
			UserBuilder builder = new UserBuilder();
			RespironicsUser user = builder.getCurrentUser();

			if (user != null) {
				if (user.getConnectionType() != null) {
					summaryResponse.setConnected(true);
				}
				getSummariesFromPCM(summaryResponse, jsonObject);
				Collections.sort(summaryResponse.getDays(), SORT_BY_DATE_LAST_FIRST);
				builder.saveUser(user);
			}
			cachedSleepDataSummary = summaryResponse;

			graphDataList.add(summaryResponse);
			displayedGraphDataIndex++;
		}
		else if(patientSummary == PatientSummary.PREVIOUS_DATA) {
			// PREVIOUS_DATA moves one page older.
			summaryResponse = new SleepSummaryResponse();
			Logger.debug("SM-Server", "Show Previous 7 days Patient Summary");
			UserBuilder builder = new UserBuilder();
			RespironicsUser user = builder.getCurrentUser();
			if (user != null && graphDataList!=null) {
				// The displayed page is the last one loaded, so the received JSON becomes the new
				// page.
				if(graphDataList.size() == displayedGraphDataIndex) {
					getSummariesFromPCM(summaryResponse, jsonObject);
					Collections.sort(summaryResponse.getDays(), SORT_BY_DATE_LAST_FIRST);
				}
				else if(graphDataList.size() > displayedGraphDataIndex){
					if (graphDataList.size() != displayedGraphDataIndex) {
						summaryResponse.setDays(graphDataList
								.get(displayedGraphDataIndex).getDays());
						summaryResponse
								.setLatestImportTime(graphDataList
										.get(displayedGraphDataIndex)
										.getLatestImportTime());

					} else {
						getSummariesFromPCM(summaryResponse, jsonObject);
						Collections.sort(summaryResponse.getDays(), SORT_BY_DATE_LAST_FIRST);
					}
				}
				// Only a freshly fetched, non-empty page is appended, but the index still
				// advances. For example, size 1 and index 1 with an empty result leave size 1 and
				// index 2, so isDataAvailable returns false.
				if(!graphDataList.isEmpty()) {
					if (graphDataList.size() == displayedGraphDataIndex) {
						if (!summaryResponse.getDays().isEmpty()) {
							cachedGraphSleepDataSummary = summaryResponse;
							graphDataList.add(summaryResponse);

						}
					}
				}
				displayedGraphDataIndex++;
			}
		}
		// The listener is told of success with whatever response was built, including an empty one
		// when no user is stored.
		if (patientSummaryListener != null)
			patientSummaryListener.onPatientSummarySuccess(summaryResponse);
	}

	@Override
	public void onLoginSuccess(RespironicsUser user) {
		// Repeats the request after re-login, using the saved mode and listener.
		getPatientSummary(patientSummaryListener, patientSummary);
	}

	@Override
	public void onLoginfailuer(int errorCode) {
		// The listener receives the login error code, and then userRequestHandler runs.
		if (patientSummaryListener != null)
			patientSummaryListener.onPatientSummaryfailuer(errorCode);
		userRequestHandler();
	}
	/**
	 * Moves through cached pages without a network call. An indicator of 0 steps to the newer
	 * page: index 3 becomes 2 and page 1 is returned, while at index 1 or below the index is set
	 * to 1 and an empty response comes back. An indicator of 1 returns the page at the index and
	 * then increments it, so that page must already be loaded (see isDataAvailable). Other values,
	 * or no stored user, return an empty response and leave the index unchanged.
	 */
	public SleepSummaryResponse getStoredPatientSummary(int graphIndicator) {
		Logger.debug("SM-Server", "Show Next 7 days Patient Summary");
		UserBuilder builder = new UserBuilder();
		RespironicsUser user = builder.getCurrentUser();
		SleepSummaryResponse summaryResponse = new SleepSummaryResponse();
		if (user != null) {
			switch(graphIndicator){
				case 0: if(displayedGraphDataIndex>1){
				displayedGraphDataIndex--;
				summaryResponse
						.setDays(graphDataList.get(displayedGraphDataIndex - 1).getDays());
				summaryResponse
						.setLatestImportTime(graphDataList.get(displayedGraphDataIndex - 1)
								.getLatestImportTime());

			}
				else{
							displayedGraphDataIndex=1;
						}
						break;
				case 1:summaryResponse
								.setDays(graphDataList.get(displayedGraphDataIndex).getDays());
						summaryResponse.setLatestImportTime(graphDataList.get(displayedGraphDataIndex)
								.getLatestImportTime());
						displayedGraphDataIndex++;
						break;
			}
		}
		return summaryResponse;
	}
}
