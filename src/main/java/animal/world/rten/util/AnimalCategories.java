/*
 * Builds the app's fixed animal content in memory: image lists for the four MoreActivity
 * categories, sound entries for the home row and grid, and rare-species entries that point to
 * article pages. Every call returns a new list, so a caller can change what it gets without
 * affecting later calls. Image URLs come from the package-private images helper, which
 * HtmlFetcher's home grid also uses. The species article URLs are built from ApiConfig.baseUrl
 * each time the method runs.
 */
package animal.world.rten.util;

import animal.world.rten.entity.ApiConfig;
import animal.world.rten.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's built-in data. Images are shipped under assets/images and load through Glide's
 * android_asset URLs; sounds are asset paths under assets/sounds, opened with the AssetManager.
 */
public class AnimalCategories {

    private static final String IMG = "file:///android_asset/images/";
    /**
     * Unlike IMG, this is a relative path with no URL scheme, because sounds are opened as assets
     * rather than loaded by URL.
     */
    private static final String SOUND = "sounds/";

    static List<String> images(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(IMG + name + ".png");
        }
        return list;
    }

    // MoreActivity type 0
    public static List<String> getReptileList() {
        return images("turtle", "lizard", "snake");
    }

    // MoreActivity type 1
    public static List<String> getMammalList() {
        return images("lion", "elephant", "giraffe");
    }

    // MoreActivity type 2
    public static List<String> getBirdList() {
        return images("eagle", "parrot", "swan");
    }

    // MoreActivity type 3
    public static List<String> getInsectList() {
        return images("butterfly", "bee", "ladybug");
    }

    /**
     * Sounds for the horizontal row: content is the sound's asset path.
     */
    public static List<DataModel> getHomeTopList() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel(IMG + "cat.png", "猫", SOUND + "cat.mp3"));
        list.add(new DataModel(IMG + "dog.png", "狗", SOUND + "dog.mp3"));
        list.add(new DataModel(IMG + "cow.png", "牛", SOUND + "cow.mp3"));
        return list;
    }

    /**
     * Sounds for the grid; type 1 and 2 pick DownAdapter's two item layouts.
     */
    public static List<DataModel> getDownList() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel(IMG + "sheep.png", "羊", SOUND + "sheep.mp3", 2));
        list.add(new DataModel(IMG + "rooster.png", "公鸡", SOUND + "rooster.mp3", 1));
        list.add(new DataModel(IMG + "frog.png", "青蛙", SOUND + "frog.mp3", 2));
        list.add(new DataModel(IMG + "horse.png", "马", SOUND + "horse.mp3", 1));
        return list;
    }

    /**
     * Rare species: content is the URL of the species' article page on the config server.
     */
    public static List<DataModel> getRareSpecies() {
        List<DataModel> list = new ArrayList<>();
        // The argument order here differs from the sound entries: the title comes first, then the
        // image, a short description and the article URL.
        list.add(new DataModel("大熊猫", IMG + "panda.png", "以竹子为食", ApiConfig.baseUrl + "article/panda.html"));
        list.add(new DataModel("金丝猴", IMG + "golden_monkey.png", "生活在高山森林", ApiConfig.baseUrl + "article/golden_monkey.html"));
        list.add(new DataModel("朱鹮", IMG + "crested_ibis.png", "红脸的水鸟", ApiConfig.baseUrl + "article/crested_ibis.html"));
        list.add(new DataModel("华南虎", IMG + "south_china_tiger.png", "中国特有的虎", ApiConfig.baseUrl + "article/south_china_tiger.html"));
        return list;
    }
}
