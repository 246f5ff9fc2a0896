/*
 * Drives the mod through the game's own entry points. use() hands a player holding a stack to the
 * first registered use-block handler, and tick() advances the server level so end-of-tick handlers
 * run. JUnit makes a fresh instance per test, so each test starts with its own level and an
 * undamaged striker. The item, registry and event lists are static, and startup must have filled
 * them before any test runs.
 */
package dev.lorvivik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import dev.lorvivik.item.ModItems;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class RedstoneStrikerTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final ItemStack striker = new ItemStack(ModItems.REDSTONE_STRIKER);

    private InteractionResult use(final Level target, final ItemStack stack) {
        // Only the first handler is asked, so its answer is the test's answer; with no handler
        // registered, this throws IndexOutOfBoundsException.
        return UseBlockCallback.EVENT.get(0)
                .interact(new Player(stack), target, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    private void tick(final int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    // The seven redstone queries, true read as 15.
    private static void assertPower(final int strength, final Level target, final BlockPos at) {
        // Comparing whole lists puts all seven values in one failure message instead of stopping
        // at the first that differs.
        assertEquals(Collections.nCopies(7, strength), List.of(target.getSignal(at, Direction.UP),
                target.getDirectSignal(at, Direction.UP), target.hasSignal(at, Direction.UP) ? 15 : 0,
                target.hasNeighborSignal(at) ? 15 : 0, target.getBestNeighborSignal(at),
                target.getDirectSignalTo(at), target.getControlInputSignal(at, Direction.UP, false)));
    }

    @Test
    void startupRegistersTheStrikerAndListsItInTheRedstoneTab() {
        assertSame(ModItems.REDSTONE_STRIKER, BuiltInRegistries.ITEM.getValue(LorviVik.id("redstone_striker")));
        final List<Item> tab = new ArrayList<>();
        // Runs each handler added for the redstone tab with a collector, so the list holds exactly
        // what they added, in order; an item added twice would fail the equality.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS).forEach(h -> h.accept(tab::add));
        assertEquals(List.of(ModItems.REDSTONE_STRIKER), tab);
    }

    @Test
    void strikePowersThePositionForTwentyTicksAndCostsOneDurability() {
        assertEquals(InteractionResult.SUCCESS, use(level, striker));
        assertPower(15, level, pos);
        assertPower(0, level, new BlockPos(1, 64, 0));
        // Struck at game time 0, the position still reads 15 at time 19 and drops to 0 at time 20,
        // matching PULSE_TICKS of 20.
        tick(19);
        assertPower(15, level, pos);
        tick(1);
        assertPower(0, level, pos);
        assertEquals(1, striker.getDamageValue());
    }

    @Test
    void observerIsOnForThePulseAndASecondStrikeRestartsIt() {
        level.setBlock(pos, new BlockState(Blocks.OBSERVER, false), Block.UPDATE_ALL);
        use(level, striker);
        tick(10);
        // Restrikes at time 10. The observer is still powered at 29, though the first pulse alone
        // would have ended at 20, and it is off at 30.
        use(level, striker);
        tick(19);
        assertTrue(level.getBlockState(pos).powered());
        tick(1);
        assertFalse(level.getBlockState(pos).powered());
    }

    @Test
    void otherStacksPassAndTheClientStartsNoPulse() {
        assertEquals(InteractionResult.PASS, use(level, new ItemStack(new Item(new Item.Properties()))));
        final Level client = new Level();
        assertEquals(InteractionResult.SUCCESS, use(client, striker));
        assertPower(0, client, pos);
        // Zero here shows that neither the PASS use nor the client strike charged durability.
        assertEquals(0, striker.getDamageValue());
    }
}
