/*
 * Holds a string key and value, set once by the constructor and exposed only through getters.
 */
package unnamed;

public class KeyValuePair {
    private  String key = "";
    private  String value = "";
    public  KeyValuePair(String pKey, String pValue){
        key = pKey;
        value = pValue;
    }
    public String getValue(){
        return value;
    }
    public String getKey(){
        return key;
    }
}
