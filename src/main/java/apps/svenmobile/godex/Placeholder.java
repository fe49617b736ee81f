/*
 * Empty class with no members; its code does nothing.
 */
package apps.svenmobile.godex;

class Placeholder{}
