/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no package registry serves: the base class of the
 * rows that Bmob stores. The app's models extend it and read nothing from it.
 */
package cn.bmob.v3;

/**
 * Empty in this stub; Bmob's BmobObject carries objectId, createdAt and updatedAt.
 */
public class BmobObject {
}
