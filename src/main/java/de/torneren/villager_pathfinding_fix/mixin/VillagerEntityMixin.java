/*
 * Adds server-side behavior to class_1646 through an injection at the start of method_5773, run in
 * a fixed order each tick: panic, yielding, stuck detection, then doors and collisions. Panic
 * starts when the villager is hit, or when its field_18452 memory holds an entity. A hit also
 * writes the attacker into nearby villagers' memories. While panicking, every 10 ticks the
 * villager walks toward the nearest class_1439, or runs 15 blocks straight away from the attacker
 * if there is no golem and no home in this dimension. The @Unique fields keep this state per
 * villager between ticks, and a running yield skips the stuck, door and collision steps.
 */
package de.torneren.villager_pathfinding_fix.mixin;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3988;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4208;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin extends class_3988 {

    /**
     * Counts consecutive ticks with an active path but almost no movement; any real movement
     * resets it (see checkStuck).
     */
    @Unique private int stuckTicks = 0;
    /**
     * Position saved at the end of the previous checkStuck call; starts at zero.
     */
    @Unique private double lastX, lastY, lastZ;
    /**
     * Ticks left in a yield started by yieldTo; while positive, onTick holds navigation stopped
     * and returns before the later checks.
     */
    @Unique private int yieldTimer = 0;

    /**
     * Value of field_6235 on the previous tick, so that only a rise counts as a new hit.
     */
    @Unique
    private int lastHurtTimeCheck = 0;

    // 1200 ticks = 60 seconds
    @Unique private int panicTimer = 0;
    /**
     * Entity being fled from; the panic ends as soon as it is null or no longer passes
     * method_5805.
     */
    @Unique private class_1309 panicAttacker = null;

    /**
     * Only satisfies the superclass constructor so the abstract mixin class compiles; none of the
     * logic below uses it.
     */
    protected VillagerEntityMixin(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1646 villager = (class_1646) (Object) this;
        // Nothing runs when method_8608 is true (the client-side world) or when the villager is
        // not alive.
        if (villager.method_73183().method_8608() || !this.method_5805()) return;

        // --- PANIC DETECTION ---

        // Check for getting hit
        if (villager.field_6235 > lastHurtTimeCheck) {
            // A new hit is acted on only when method_6065 returns an attacker; the source from
            // method_6081 is passed along to the neighbors.
            class_1309 attacker = villager.method_6065();
            class_1282 source = villager.method_6081();
            if (attacker != null) {
                triggerPanic(attacker);
                // Spread fear
                spreadPanic(attacker, source);
            }
        }
        // Stored every tick, hit or not, so that only a rise from one tick to the next triggers
        // panic.
        lastHurtTimeCheck = villager.field_6235;

        // Also check the brain's attacker memory (set e.g. by neighbors spreading panic)
        if (this.panicTimer == 0) {
            // Read only while not panicking, so a neighbor's spreadPanic call, which fills this
            // memory, starts panic here on this villager's next tick.
            Optional<class_1309> brainAttacker = villager.method_18868().method_18904(class_4140.field_18452);
            if (brainAttacker.isPresent()) {
                triggerPanic(brainAttacker.get());
            }
        }

        // Handle Active Panic
        if (this.panicTimer > 0) {
            // Decremented before handlePanicLogic, which may also set the timer to zero if the
            // attacker is gone.
            this.panicTimer--;
            handlePanicLogic();
        }

        // --- YIELD LOGIC ---
        if (this.yieldTimer > 0) {
            this.yieldTimer--;

            // During a yield, the path is kept stopped every tick for up to 20 ticks; standing in
            // a door block ends the yield at once, so the villager is not held inside a doorway.
            if (!isInDoor(villager)) {
                if (villager.method_5942().method_23966()) {
                    villager.method_5942().method_6340();
                }
                return;
            } else {
                this.yieldTimer = 0;
            }
        }

        // --- STUCK LOGIC ---
        checkStuck();

        // --- DOOR & COLLISION LOGIC ---
        if (villager.method_18868().method_18896(class_4140.field_18445)) {
            // Both steps run only while a field_18445 walk target is set; the collision check may
            // start a yield that takes effect from the next tick.
            handleDoorLogic();
            checkVillagerCollision();
        }
    }

    // --- PANIC BEHAVIORS ---

    @Unique
    private void triggerPanic(class_1309 attacker) {
        // Each new hit or memory read restarts the full 1200 ticks and replaces the attacker.
        this.panicTimer = 1200; // 60 sec (20 ticks/sec * 60 sec -> 20 * 60)
        this.panicAttacker = attacker;
    }

    /**
     * Writes the attacker and the damage source into the brain of every other living class_1646
     * found in this villager's box grown by 15 blocks on each side; it does not set their timers
     * directly.
     */
    @Unique
    private void spreadPanic(class_1309 attacker, class_1282 source) {
        class_1646 me = (class_1646) (Object) this;
        class_1937 world = me.method_73183();
        class_238 alarmRadius = me.method_5829().method_1014(15.0);
        List<class_1646> neighbors = world.method_8390(class_1646.class, alarmRadius, class_1297::method_5805);

        for (class_1646 neighbor : neighbors) {
            // The search box always contains this villager as well, so it is skipped.
            if (neighbor == me) continue;
            // Tell neighbor about attacker
            class_4095<class_1646> brain = neighbor.method_18868();
            brain.method_18878(class_4140.field_18452, attacker);
            // Tell neighbor about damage source
            brain.method_18878(class_4140.field_18451, source);
            // They will react on their own next tick
        }
    }

    @Unique
    private void handlePanicLogic() {
        class_1646 me = (class_1646) (Object) this;
        class_4095<class_1646> brain = me.method_18868();
        class_1937 world = me.method_73183();

        // Check if attacker is still valid
        if (this.panicAttacker == null || !this.panicAttacker.method_5805()) {
            this.panicTimer = 0; // Threat gone? Calm down.
            return;
        }

        // Search for an iron golem
        if (me.field_6012 % 10 == 0) { // Check every 10 ticks
            // Runs once every 10 ticks of field_6012; between runs, the walk target chosen last
            // time stays in place.
            class_238 searchBox = me.method_5829().method_1009(50.0, 20.0, 50.0); // Massive search radius
            List<class_1439> golems = world.method_8390(class_1439.class, searchBox, class_1297::method_5805);

            if (!golems.isEmpty()) {
                // Find closest
                golems.sort(Comparator.comparingDouble(g -> g.method_5858(me)));
                // Sorted by squared distance to this villager, so index 0 is the nearest; for
                // example, golems at squared distances 16 and 9 give the second one.
                class_1439 protector = golems.get(0);

                // We set the golem's target to the attacker
                if (this.panicAttacker.method_5805() && !(this.panicAttacker instanceof class_1439)) {
                    // Skipped when the attacker is itself a class_1439, so that one golem is not
                    // set on another.
                    protector.method_5980(this.panicAttacker);
                }

                // Move to golem
                brain.method_18878(class_4140.field_18445, new class_4142(protector, 0.8F, 2));
                // The walk target is built from the golem entity, at speed 0.8 with range 2;
                // returning skips the home check and fleeing until the next 10-tick check.
                return; // Logic done, we found a protector.
            }

            // No golem
            // Leave movement to the brain if home is in the current dimension
            Optional<class_4208> homePos = brain.method_18904(class_4140.field_18438);
            // Movement is left to the brain only for a home whose comp_2207 equals this world's
            // method_27983; with no home, or a home elsewhere, the code below flees.
            if (homePos.isPresent()) {
                if (homePos.get().comp_2207() == world.method_27983()) { // Same dimension
                    return;
                }
            }

            // Force Sprint Away
            class_243 attackerPos = new class_243(this.panicAttacker.method_23317(), this.panicAttacker.method_23318(), this.panicAttacker.method_23321());
            class_243 myPos = new class_243(me.method_23317(), me.method_23318(), me.method_23321());

            // Vector away from attacker
            class_243 fleeDir = myPos.method_1020(attackerPos).method_1029();
            // Example: villager at (10, 64, 0) and attacker at (0, 64, 0) give a unit direction of
            // (1, 0, 0) and a target of (25, 64, 0).
            class_243 targetVec = myPos.method_1019(fleeDir.method_1021(15.0));

            // We use a standard class_4142 (Walk Target) to force movement
            // Speed 0.9F (Run)
            class_2338 targetPos = new class_2338((int)Math.floor(targetVec.field_1352), (int)Math.floor(targetVec.field_1351), (int)Math.floor(targetVec.field_1350));
            // Coordinates are floored to a block position; since this is redone every 10 ticks,
            // the target shifts as the attacker moves.
            brain.method_18878(class_4140.field_18445, new class_4142(targetPos, 0.9F, 2));
        }
    }

    // --- DOOR & COLLISION HELPERS ---

    @Unique
    private boolean isInDoor(class_1646 villager) {
        class_2338 pos = villager.method_24515();
        // Only the block at the villager's own position is tested, not the block ahead.
        return villager.method_73183().method_8320(pos).method_26204() instanceof class_2323;
    }

    /**
     * Looks for a class_2323 first in the block ahead of the facing direction and then in the
     * villager's own block. It gathers the living villagers near that door. If the door blocks the
     * walking direction, only the villager nearest to it flips its open property.
     */
    @Unique
    private void handleDoorLogic() {
        class_1646 me = (class_1646) (Object) this;
        class_1937 world = me.method_73183();
        class_2350 facing = this.method_5735();
        class_2338 doorPos = this.method_24515().method_10093(facing);
        class_2680 state = world.method_8320(doorPos);

        if (!(state.method_26204() instanceof class_2323)) {
            doorPos = this.method_24515();
            state = world.method_8320(doorPos);
            if (!(state.method_26204() instanceof class_2323)) return;
        }

        // The unit box of the door block grown by 2 on every side, covering 5 by 5 by 5 blocks.
        class_238 doorBox = new class_238(doorPos).method_1014(2.0);
        List<class_1646> villagersAtDoor = world.method_8390(class_1646.class, doorBox, class_1297::method_5805);
        class_2338 finalDoorPos = doorPos;
        // The copy is needed because doorPos is reassigned and the lambda needs an effectively
        // final variable; distance is measured to the point given by method_46558.
        villagersAtDoor.sort(Comparator.comparingDouble(v -> v.method_5707(finalDoorPos.method_46558())));

        // Only the nearest villager acts, so several villagers near one door do not each flip it
        // on the same tick.
        boolean amIClosest = !villagersAtDoor.isEmpty() && villagersAtDoor.get(0) == me;
        int villagersCount = villagersAtDoor.size();
        boolean isBlocking = isDoorBlocking(world, doorPos, state, facing);

        if (isBlocking) {
            // Flipping happens only for doors where method_24796 holds; others are left as they
            // are.
            if (amIClosest && class_2323.method_24796(state)) {
                // Flips the open property of the state read above, if a hand can open it.
                world.method_8501(doorPos, state.method_28493(class_2323.field_10945));
            }
        } else {
            if (villagersCount > 1) {
                boolean currentOpenState = state.method_11654(class_2323.field_10945);
                class_2680 currentStateInWorld = world.method_8320(doorPos);
                if (currentStateInWorld.method_26204() instanceof class_2323 && currentStateInWorld.method_11654(class_2323.field_10945) != currentOpenState) {
                    world.method_8501(doorPos, state);
                }
            }
        }
    }

    /**
     * Returns true when the door's collision shape spans more than 0.8 across the walking axis.
     * Example: walking along the Z axis against a panel 1.0 wide in x gives true, while a panel
     * turned so it is thin in x gives false.
     */
    @Unique
    private boolean isDoorBlocking(class_1937 world, class_2338 pos, class_2680 state, class_2350 facing) {
        class_265 shape = state.method_26220(world, pos);
        // With no collision shape, nothing can block.
        if (shape.method_1110()) return false;
        double xSize = shape.method_1107().method_17939();
        double zSize = shape.method_1107().method_17941();
        // The Y axis falls through to false, so vertical facing never counts as blocking.
        if (facing.method_10166() == class_2350.class_2351.field_11051) return xSize > 0.8;
        if (facing.method_10166() == class_2350.class_2351.field_11048) return zSize > 0.8;
        return false;
    }

    @Unique
    private void checkVillagerCollision() {
        class_1646 me = (class_1646) (Object) this;
        // Never yields while standing in a door block, so a villager is not pushed back out of a
        // doorway.
        if (isInDoor(me)) return;

        // Grown only horizontally, by 0.2 on each side, so villagers touching or almost touching
        // side by side are found.
        class_238 box = me.method_5829().method_1009(0.2, 0.0, 0.2);
        List<class_1646> neighbors = me.method_73183().method_8390(class_1646.class, box,
                other -> other != me && other.method_5805());

        for (class_1646 other : neighbors) {
            // Neighbors that have no active path and a squared speed of at most 0.01 are ignored,
            // so a moving villager is never made to yield to one standing still.
            if (!other.method_5942().method_23966() && other.method_18798().method_1027() <= 0.01) continue;

            // Only the villager with the higher method_5628 yields, so of two colliding movers
            // exactly one steps aside; the break limits this to one yield per tick.
            if (me.method_5628() > other.method_5628()) {
                yieldTo(other);
                break;
            }
        }
    }

    /**
     * Stops the current path, starts a 20-tick yield, and pushes the villager horizontally away
     * from the other one.
     */
    @Unique
    private void yieldTo(class_1646 other) {
        class_1646 me = (class_1646) (Object) this;
        me.method_5942().method_6340();
        this.yieldTimer = 20;

        double dx = me.method_23317() - other.method_23317();
        double dy = me.method_23318() - other.method_23318();
        double dz = me.method_23321() - other.method_23321();
        // Example: this villager at (1, 64, 0) and the other at (0, 64, 0) give a direction of (1,
        // 0, 0) and a push of (0.3, 0, 0).
        class_243 direction = new class_243(dx, dy, dz).method_1029();

        me.method_5762(direction.field_1352 * 0.3, 0, direction.field_1350 * 0.3);
        me.field_64356 = true;
    }

    /**
     * Counts the ticks where a walk target and an active path exist but the villager moved less
     * than 0.01 blocks. After more than 60 such ticks in a row (61 ticks, about 3 seconds at 20
     * ticks per second), it clears field_18445 and field_18449 and restarts the count.
     */
    @Unique
    private void checkStuck() {
        class_1646 villager = (class_1646) (Object) this;
        class_4095<class_1646> brain = villager.method_18868();

        if (brain.method_18896(class_4140.field_18445)) {
            // A squared distance below 0.0001 means less than 0.01 blocks moved since the previous
            // tick.
            double distSq = this.method_5649(lastX, lastY, lastZ);
            if (this.method_5942().method_23966()) {
                if (distSq < 0.0001) stuckTicks++;
                else stuckTicks = 0;
            } else {
                stuckTicks = 0;
            }
            if (stuckTicks > 60) {
                brain.method_18875(class_4140.field_18445);
                brain.method_18875(class_4140.field_18449);
                stuckTicks = 0;
            }
        } else {
            stuckTicks = 0;
        }
        // Saved on every call, whichever branch ran, so each comparison spans one tick; the first
        // call compares against the initial zeros.
        lastX = this.method_23317();
        lastY = this.method_23318();
        lastZ = this.method_23321();
    }
}
