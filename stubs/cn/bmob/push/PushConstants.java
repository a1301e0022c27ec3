/*
 * Stand-in for the Bmob push SDK (cn.bmob.push), which no package registry serves: the action of
 * the broadcast that carries a push message in its "msg" extra. The manifest repeats it.
 */
package cn.bmob.push;

public class PushConstants {

    public static final String ACTION_MESSAGE = "cn.bmob.push.action.MESSAGE";
}
