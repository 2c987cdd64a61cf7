/*
 * Public-field holder of a code, a msg and a nested Obj whose only field is privContent, with
 * constants naming values for code.
 */
package animal.world.rten.entity;

public class PolicyModel {

    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }

}
