CREATE TABLE brainsmodel (id INTEGER PRIMARY KEY, title TEXT, content TEXT, state INTEGER NOT NULL DEFAULT 0);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 1300)
INSERT INTO brainsmodel (id, title, content) SELECT i, '第 ' || i || ' 题的答案', '第 ' || i || ' 题' FROM n;
