// Stand-in for NeoForge's class net.neoforged.neoforge.common.data.ExistingFileHelper (21.1): the
// stand-in checks no existing files.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
