package com.github.houbb.explain.core.support.explain.mysql.constant.enums;

/**
 * Mysql explain 中 extra 列的取值
 */
public enum ExtraEnum {

    /**
     * extra 中有 Using filesort，表示无法利用索引完成排序，
     * 也有可能是对结果使用一个外部的索引排序。
     * 这种 SQL 查询通常会有性能问题，一般当 extra 中有这项时，
     * 此 SQL 语句的效率会很低，常称为“大海捞针式”的数据查询方式。
     */
    USING_FILESORT("Using filesort"),

    /**
     * extra 中使用了 Using temporary，表示使用临时表，
     * 只出现在和排序很难搞定的 SQL 语句中，是真正的“灾难”的开始，
     * 很多索引都不能改善查询效率，只能进行索引的重构。
     * “Using temporary表名明Mysql需要创建临时表来存储结果”
     */
    USING_TEMPORARY("Using temporary"),

    /**
     * extra 中使用了 using index，表示查询时使用了覆盖索引，
     * 避免了对实际数据文件的访问，而直接从索引文件中读取了数据，
     * 这种情况下效率往往比较好。覆盖索引需要易于得知，即单个索引，或者复合索引，可根据需求而定。
     * 这其实就是覆盖索引
     */
    USING_INDEX("Using index"),

    /**
     * Using where
     * 列数据是从仅仅使用了索引中的信息而没有读取实际的行动的表返回的，
     * 这发生在对表的全部的请求列都是同一个索引的部分的时候，表示mysql服务器将在存储引擎检索行后再进行过滤，
     * 许多where条件里涉及索引中的列，当（并且如果）它读取索引时，就能被存储引擎检验，
     * 因此不是所有帶where子句的查詢都会顯示"Using where"。有时"Using where"的出現就是一個暗示：查询可受益于不同的索引。
     * 简单的理解就是：要获取的数据将从当前表中获得，且直接将where子句中的索引条件应用于此表来过滤结果集即可。
     * 当使用了全表扫描或，没有where条件索引时，这些都会不出现Using where。
     *
     * group by、order by 等“使用临时表”或者“文件排序”执行等，一般情况下很难通过 sql 优化来直接避免的。因此如果发现了以上的 extra 信息，一般都要进行索引的重构，从而减少或避免这种情况，使查询语句运行的尽可能地快。
     *
     */
    USING_WHERE("Using where"),

    /**
     * The text MySQL prints in Extra when rows from earlier tables are buffered for a join.
     */
    USING_JOIN_BUFFER("Using join buffer"),

    /**
     * mysql分析了索引后认为不可能在索引范围内找到相匹配的行。
     */
    IMPOSSIBLE_WHERE("Impossible WHERE"),

    /**
     * 查询有些特殊：未执行表扫描，没有对行的访问，即mysql只通过索引优化可能就可以得到结果了。
     * （from子句中有子语句且有union时除外）
     * 注意：出现此项时，rows为1，同时type为const，possible_keys为null，key为primary
     */
    SELECT_TABLES_OPTIMIZED_AWAY("select tables optimized away"),

    /**
     * extra 中出现 distict 关键字，
     * 这个不用解释了，剩下的两项都是用来排序的，也较耗费性能，
     * 当然你group by都没有创建索引的话，效率能高到哪呢？
     * 它找到第一条匹配的行后就会停止搜索
     */
    DISTINCT("distinct")

    ;

    /**
     * Codes differ in case, for example "Using filesort" and "distinct", so compare them exactly
     * as written. A single Extra cell can list several values separated by semicolons, so match by
     * containment rather than equality.
     */
    private final String code;

    ExtraEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
