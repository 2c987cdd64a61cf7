package animal.world.rten.entity;

public class ApiConfig{
    //公共接口; the setting api.baseUrl (a system property) points it elsewhere, e.g. at the stand-in in stubs/
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    /**
     * Paths have no leading slash because baseUrl already ends with one.
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    //查询协议和隐私
    public static final String getPolicy = "api/getPolicy";

}
