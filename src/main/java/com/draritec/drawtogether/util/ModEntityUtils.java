/*
 * Entity helpers that work through a Level: spawning from a type, checking tameness, a
 * distance-aware view-cone test, a blockless explosion, and bounding-box searches around an
 * entity. Each search reaches the world through the given entity's level().
 */
package com.draritec.drawtogether.util;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ModEntityUtils {

    public static <T extends Entity> T spawnEntity(EntityType<T> type, Level level, Vec3 pos){
        // create can return null, in which case nothing is moved or added and the null is
        // returned, so callers must check it.
        T entity = type.create(level);
        if (entity!=null){
            entity.moveTo(pos);
            level.addFreshEntity(entity);
        }
        return entity;
    }
    public static boolean isTame(Entity entity){
        // Any entity that is not a TamableAnimal counts as untamed.
        return entity instanceof TamableAnimal && ((TamableAnimal)entity).isTame();
    }
    /**
     * The allowed angle widens as the target gets closer, because the threshold is 1 -
     * checkScale/distance. For example, checkScale 0.5 at distance 10 needs a cosine above 0.95,
     * but at distance 2 only above 0.75.
     */
    public static boolean isLookingAt(LivingEntity looker, LivingEntity target, double checkScale) {
        /*
        根据看向角度确定的窄视野：计算如果自己持续面朝目标旋转，是否能直接看到目标
        checkScale:就是一个判断阈值
         */
        Vec3 viewVector = looker.getViewVector(1.0F).normalize();
        //观察者看向目标的向量
        Vec3 toTarget = new Vec3(target.getX() - looker.getX(), target.getEyeY() - looker.getEyeY(), target.getZ() - looker.getZ());
        // Distance is measured eye to eye before normalizing, because it scales the threshold
        // below.
        double distance = toTarget.length();

        // If looker and target share a spot, Vec3.normalize gives a zero vector and the distance
        // is near zero, so with a positive checkScale the threshold goes to minus infinity and
        // only line of sight decides.
        toTarget = toTarget.normalize();
        double cosine = viewVector.dot(toTarget);
        /*
        viewVector与toTarget的夹角规定在checkScale以内，则可以判定看到目标
         */

        return cosine > 1.0D - checkScale / distance && looker.hasLineOfSight(target);
    }
    public static void explode(Entity who, Vec3 posVec3, float explodeRange){
        Level level = who.level();
        // The damage source has no direct entity, the damage calculator is null, fire is off, and
        // ExplosionInteraction.NONE leaves blocks intact; who is passed as the exploding entity.
        level.explode(who,level.damageSources().explosion(null),null,posVec3,explodeRange,false, Level.ExplosionInteraction.NONE);
    }
    public static <T extends Entity> List<T> findEntitiesOfClass(Entity who, Class<T> tClass, double range, Predicate<? super T> pFilter){
        // inflate grows the box by range on every side, so the search covers a box around the
        // entity's own size, not a sphere.
        return who.level().getEntitiesOfClass(tClass,who.getBoundingBox().inflate(range),pFilter);
    }
    public static <T extends Entity> List<T> findEntitiesOfClass(Entity who, Class<T> tClass, double range){
        // Same box search, with a filter that accepts every entity of the class.
        return who.level().getEntitiesOfClass(tClass,who.getBoundingBox().inflate(range),classEntity -> true);
    }
    public static List<Entity> findEntities(Entity who, double range){
        // getEntities takes who as the entity to exclude, so the caller never appears in its own
        // result.
        return who.level().getEntities(who,who.getBoundingBox().inflate(range));
    }
}
