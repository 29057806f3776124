// Stand-in for the maker's SDK class stark.common.other.bean.TranslateRet (plain).
package stark.common.other.bean;

public class TranslateRet {
    private String errCode;

    public String getErrCode() {
        return errCode;
    }
}
