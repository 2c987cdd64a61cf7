/*
 * Data item that LitePal can persist and that a multi-type adapter can show, since getItemType
 * returns the type field. Four constructors fill different subsets: the two that start with img
 * take (img, title, content), while the two that start with title take (title, img, miaoshu,
 * content), so mixing them up swaps image and title without any error. Constructors without a type
 * leave it 0, and those without miaoshu leave it null. Setters return this so calls can be
 * chained.
 */
package animal.world.rten.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements MultiItemEntity, Serializable {
    private String title, miaoshu;
    private String img, content;
    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public DataModel(String img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public DataModel(String img, String title, String content, int type) {
        this.img = img;
        this.content = content;
        this.title = title;
        this.type = type;
    }

    public DataModel(String title, String img, String miaoshu, String content) {
        this.title = title;
        this.img = img;
        this.miaoshu = miaoshu;
        this.content = content;
    }

    public DataModel(String title, String img, String miaoshu, String content, int type) {
        this.title = title;
        this.img = img;
        this.miaoshu = miaoshu;
        this.content = content;
        this.type = type;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public String getContent() {
        return content;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public DataModel setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }
}
