package animal.world.rten.entity;

public class ApiConfig{
    //公共接口
    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * Paths have no leading slash because baseUrl already ends with one.
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    //查询协议和隐私
    public static final String getPolicy = "api/getPolicy";

}
