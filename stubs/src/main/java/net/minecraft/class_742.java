// Stand-in for Minecraft's AbstractClientPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_742(GameProfile profile) {
        super(null, profile);
    }

    public class_8685 method_52814() {
        // Derives the id from the UUID; no skin is fetched.
        return new class_8685(class_2960.method_60655("minecraft", "skins/" + method_5667()));
    }
}
