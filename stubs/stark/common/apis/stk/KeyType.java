// Stand-in for the maker's SDK enum stark.common.apis.stk.KeyType (plain).
package stark.common.apis.stk;

public enum KeyType {
    BD_TRANSLATE
}
