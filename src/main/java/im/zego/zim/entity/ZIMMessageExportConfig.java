package im.zego.zim.entity;

/**
 * Configuration of a local message export. No property is read; the bridge binds it from
 * JSON by property name, so it needs a public no-arg constructor.
 */
public class ZIMMessageExportConfig {
}
