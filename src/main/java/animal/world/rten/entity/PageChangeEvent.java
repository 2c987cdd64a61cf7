package animal.world.rten.entity;

/**
 * HomeFrament stops audio when it receives one whose pos is not 1, its own page.
 */
public class PageChangeEvent {
    private int pos;

    public PageChangeEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public PageChangeEvent setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
