// Stand-in for the maker's SDK class stark.common.apis.stk.ApiStatisticApi: API-use statistics,
// a no-op here.
package stark.common.apis.stk;

public class ApiStatisticApi {
    private static final ApiStatisticApi INSTANCE = new ApiStatisticApi();

    public static ApiStatisticApi instance() {
        return INSTANCE;
    }

    public void apiCall(Object owner, KeyType type, boolean success, int size, Object callback) {
    }
}
