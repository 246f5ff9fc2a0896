package net.minecraft.server;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Stand-in for the game's start: a player strikes an observer, then the level ticks. */
public final class Main {
    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos, new BlockState(Blocks.OBSERVER, false), Block.UPDATE_ALL);
        Player player = new Player(new ItemStack(BuiltInRegistries.ITEM.getValue(
                Identifier.fromNamespaceAndPath("redstone_striker", "redstone_striker"))));
        // Every handler is called, instead of stopping at the first non-PASS result as Fabric's
        // use-block event does.
        UseBlockCallback.EVENT.forEach(
                use -> use.interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
        do {
            System.out.printf("tick %d: signal %d, observer powered %s%n", level.getGameTime(),
                    level.getSignal(pos, Direction.UP), level.getBlockState(pos).powered());
            level.tick();
        } while (level.getGameTime() <= 20);
    }
}
