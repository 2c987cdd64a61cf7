/*
 * LitePal-persistable record of nine public String fields, with only the default constructor and
 * no logic.
 */
package animal.world.rten.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String huamian;
    public String renqi;
    public String yunyingshang;
    public String score;
    public String image;
    public String title;
    public String biaoqian;
    public String type;
    public String sysId;
}
